/*
 * Reads the external videos table. A tapped album's paths replace albumVideoPaths, and
 * albumVideoStates gets one false flag per path. Both are static lists that another screen reads.
 */
package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The Videos tab: the picked album's video paths and their picked states. */
public class VideosFragment extends AlbumsFragment {
    public static ArrayList<String> albumVideoPaths = new ArrayList<>();
    public static ArrayList<Boolean> albumVideoStates = new ArrayList<>();

    @Override
    public Uri contentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String source() {
        return "Videos";
    }

    @Override
    public void openAlbum(List<String> paths) {
        fill(paths, albumVideoPaths, albumVideoStates);
    }
}
