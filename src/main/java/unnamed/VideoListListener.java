package unnamed;

import java.util.List;

/** Told the playlist after its order changed. */
public interface VideoListListener {
    void onVideoListChanged(List<String> updatedList);
}
