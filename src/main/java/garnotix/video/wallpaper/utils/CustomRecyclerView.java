package garnotix.video.wallpaper.utils;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.R;

/**
 * RecyclerView that swaps itself for a separate empty view while no adapter is set or
 * getAdapter().getItemCount() returns 0, then fills that view from the stored empty-state fields.
 */
public class CustomRecyclerView extends RecyclerView {
    public View emptyView;
    public String emptyTitle;
    public String emptyDescription;
    public String emptyButtonText;
    public int emptyImageRes;
    public boolean showLoader;
    public OnClickListener emptyClickListener;
    public AppCompatButton emptyButton;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayoutManager(context, attrs);
    }

    // Set custom layout manager based on attributes
    public final void setupLayoutManager(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView2);
        // Attribute index 1 picks the layout type, 0 if unset; index 0 defaults to 0 and index 2
        // to 2.
        int layoutType = typedArray.getInt(1, 0);
        // Read but unused: every layout type becomes a horizontal list
        typedArray.getInt(0, 0);
        typedArray.getInteger(2, 2);
        // In the layout editor no layout manager is set.
        if (!isInEditMode()) {
            switch (layoutType) {

                case 0: //default
                    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    break;
                case 1:
                    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    break;
                default:
                    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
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

    // Listener for empty button click, dispatches the click event
    public final void dispatchEmptyClick(View v) {
        // Calls the listener given to setEmptyState directly; a null one, as setEmptyMessage and
        // setEmptyData store, does nothing.
        if (emptyClickListener != null) {
            emptyClickListener.onClick(v);
        }
    }

    // Set the empty view (to be shown when the dataset is empty)
    public void setEmptyView(View v) {
        // Calling this before setAdapter shows the empty view at once, because a null adapter
        // counts as empty.
        emptyView = v;
        updateEmptyState(); // Ensure visibility is updated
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
        // With no empty view set, the list's own visibility is never changed here.
        if (emptyView != null) {
            // The empty view and the list always get opposite visibilities. For example, when
            // getAdapter().getItemCount() is 0 the empty view is VISIBLE and the list is GONE.
            emptyView.setVisibility(
                    (getAdapter() == null || getAdapter().getItemCount() == 0) ? View.VISIBLE : View.GONE);

            setVisibility((getAdapter() == null || getAdapter().getItemCount() == 0) ? View.GONE : View.VISIBLE);

            // This runs on every adapter callback, even while the empty view is hidden, so the
            // zoom_in animations restart each time.
            refreshEmptyViews(); // Update UI elements in empty view
        }
    }

    // Refresh the UI elements inside the empty view
    public final void refreshEmptyViews() {
        // emptyView must be set and must contain all five ids looked up here.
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
        // Zero or negative resource ids hide the image. setEmptyMessage and setEmptyData pass 0.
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
        emptyButton.setOnClickListener(this::dispatchEmptyClick);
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
        // The state is recomputed immediately, so passing null shows the empty view right away.
        updateEmptyState();
    }
}
