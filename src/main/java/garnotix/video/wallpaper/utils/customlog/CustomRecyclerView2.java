package garnotix.video.wallpaper.utils.customlog;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import garnotix.video.wallpaper.R;

/**
 * Like CustomRecyclerView, but attributes choose the orientation, layout type and span count, and
 * an optional contentView is toggled along with the list.
 */
public class CustomRecyclerView2 extends RecyclerView {
    public View emptyView;
    public View contentView;
    public String emptyTitle;
    public String emptyDescription;
    public String emptyButtonText;
    public int emptyImageRes;
    public boolean showLoader;
    public OnClickListener emptyClickListener;
    public AppCompatButton emptyButton;

    public CustomRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayoutManager(context, attrs);
    }

    public final void setupLayoutManager(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView2);
        int orientation = typedArray.getInt(R.styleable.CustomRecyclerView2_listOrientation, 0);
        int layoutType = typedArray.getInt(R.styleable.CustomRecyclerView2_listType, 0);
        // The span count is 3 if unset; only the grid and staggered layouts use it.
        int spanCount = typedArray.getInt(R.styleable.CustomRecyclerView2_gridSpanCount, 3);

        if (!isInEditMode()) {
            // Orientation 0 or any unknown value gives VERTICAL; 1 gives HORIZONTAL.
            int layoutOrientation = (orientation == 0 ? RecyclerView.VERTICAL :
                    orientation == 1 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);

            // Layout types other than 1 (grid) and 2 (staggered grid) give a linear list.
            switch (layoutType) {
                case 0:
                    setLayoutManager(new LinearLayoutManager(context, layoutOrientation, false));
                    break;
                case 1:
                    setLayoutManager(new GridLayoutManager(context, spanCount, layoutOrientation, false));
                    break;
                case 2:
                    setLayoutManager(new StaggeredGridLayoutManager(spanCount, layoutOrientation));
                    break;
                default:
                    setLayoutManager(new LinearLayoutManager(context, layoutOrientation, false));
                    break;
            }
        }
        typedArray.recycle();
    }

    // Method to set empty state with details
    public void setEmptyState(String title, String description, String buttonText, int imageRes, boolean showLoader, OnClickListener listener) {
        // The fields are stored even while the empty view is hidden or unset; the next
        // updateEmptyState call applies them.
        this.emptyTitle = title;
        this.emptyDescription = description;
        this.emptyButtonText = buttonText;
        this.emptyImageRes = imageRes;
        this.showLoader = showLoader;
        this.emptyClickListener = listener;

        // Update views if the empty view is currently shown
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            refreshEmptyViews();
        }

    }

    // Method to set an empty message with only a title (no description, button or image)
    public void setEmptyMessage(String title, boolean showLoader) {
        setEmptyState(title, "", "", 0, showLoader, null);
    }

    // Clear the empty state texts, image and button; only the loader flag is set
    public void setEmptyData(boolean show) {
        setEmptyState("", "", "", 0, show, null);
    }

    // Set the empty view (to be shown when the dataset is empty)
    public void setEmptyView(View v) {
        emptyView = v;
        updateEmptyState(); // Ensure visibility is updated
    }

    // Listener for empty button click, dispatches the click event
    public final void dispatchEmptyClick(View v) {
        // Calls the listener given to setEmptyState directly; a null one, as setEmptyMessage and
        // setEmptyData store, does nothing.
        if (emptyClickListener != null) {
            emptyClickListener.onClick(v);
        }
    }

    // Observer to listen for adapter changes and update empty state
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    // Update empty state view based on adapter data
    public void updateEmptyState() {
        // Unlike CustomRecyclerView, nothing changes while no adapter is set. setEmptyView before
        // setAdapter, or setAdapter(null), leaves the current visibilities as they are.
        if (emptyView != null && getAdapter() != null) {
            // isEmpty is non-null exactly when getAdapter().getItemCount() returns 0; null means the
            // list has content.
            Integer isEmpty = getAdapter().getItemCount() == 0 ? View.VISIBLE : null;
            emptyView.setVisibility(isEmpty == null ? View.GONE : View.VISIBLE);

            // contentView is never assigned in this class; callers set the public field. It
            // follows the list, visible with content and gone when empty.
            if (contentView != null) {
                contentView.setVisibility(isEmpty == null ? View.VISIBLE : View.GONE);
            }

            setVisibility(isEmpty == null ? View.VISIBLE : View.GONE);
            // This runs on every adapter callback, so the zoom_in animations restart each time.
            refreshEmptyViews(); // Update UI elements in empty view
        }
    }

    // Refresh the UI elements inside the empty view
    public final void refreshEmptyViews() {
        // emptyView must contain all five ids looked up here.
        TextView title = emptyView.findViewById(R.id.tvEmptyTitle);
        TextView description = emptyView.findViewById(R.id.tvEmptyDescription);
        ImageView image = emptyView.findViewById(R.id.ivEmptyImage);
        emptyButton = emptyView.findViewById(R.id.btnEmpty);
        ProgressBar loader = emptyView.findViewById(R.id.pbLoader);

        // Load animations for UI elements
        Animation animTitle = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        Animation animText = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        Animation animImage = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        Animation buttonAnim = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);

        // Set visibility based on whether the text is empty or the flag is set
        description.setVisibility(TextUtils.isEmpty(emptyDescription) ? View.GONE : View.VISIBLE);
        title.setVisibility(TextUtils.isEmpty(emptyTitle) ? View.GONE : View.VISIBLE);
        emptyButton.setVisibility(TextUtils.isEmpty(emptyButtonText) ? View.GONE : View.VISIBLE);
        // Zero or negative resource ids hide the image; the two shortcut setters pass 0.
        image.setVisibility(emptyImageRes <= 0 ? View.GONE : View.VISIBLE);
        loader.setVisibility(showLoader ? View.VISIBLE : View.GONE);

        // Apply animations
        try {
            title.startAnimation(animTitle);
            description.startAnimation(animText);
            emptyButton.startAnimation(buttonAnim);
            if (image.getVisibility() == VISIBLE) {
                image.setImageResource(emptyImageRes);
                image.startAnimation(animImage);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Set text for UI elements
        title.setText(emptyTitle);
        description.setText(emptyDescription);
        emptyButton.setText(emptyButtonText);

        if (image.getVisibility() == VISIBLE) {
            image.setImageResource(emptyImageRes);
            image.startAnimation(animImage);
        }

        // Set click listener for empty button
        emptyButton.setOnClickListener(new EmptyButtonClickListener(this));
    }

    // Set the adapter and register a data observer
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is read before super.setAdapter replaces it, so the observer can be
        // taken off it.
        RecyclerView.Adapter old = getAdapter();
        if (old != null)
            old.unregisterAdapterDataObserver(adapterObserver);
        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(adapterObserver);
        // The state is recomputed immediately for a new non-null adapter; a null adapter leaves it
        // unchanged.
        updateEmptyState();
    }
}
