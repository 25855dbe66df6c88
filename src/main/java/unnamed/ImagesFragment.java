/*
 * Reads the external images table. A tapped album's paths replace albumImagePaths, and
 * albumImageStates gets one false flag per path. Both are static lists that another screen reads.
 */
package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The Images tab: the picked album's image paths and their picked states. */
public class ImagesFragment extends AlbumsFragment {
    public static ArrayList<String> albumImagePaths = new ArrayList<>();
    public static ArrayList<Boolean> albumImageStates = new ArrayList<>();

    @Override
    public Uri contentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String source() {
        return "Images";
    }

    @Override
    public void openAlbum(List<String> paths) {
        fill(paths, albumImagePaths, albumImageStates);
    }
}
