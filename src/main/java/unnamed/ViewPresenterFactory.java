/*
 * Builds a new ViewPresenter on each get call from four injected providers. Each provider is
 * queried at that moment, so no presenter or value is cached between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewPresenterFactory implements Provider {
    public final TypedProvider<SessionConfig> configProvider;
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<ViewGroup> viewGroupProvider;
    public final TypedProvider<ViewSettings> settingsProvider;

    public ViewPresenterFactory(final TypedProvider<SessionConfig> configProvider, final TypedProvider<Context> contextProvider, final TypedProvider<ViewSettings> settingsProvider, final TypedProvider<ViewGroup> viewGroupProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.viewGroupProvider = viewGroupProvider;
    }

    @Override
    public final Object get() {
        // Arguments go in the order config, context, settings, view group, which matches the
        // constructor but not the field declaration order.
        return new ViewPresenter(this.configProvider.get(), this.contextProvider.get(), this.settingsProvider.get(), this.viewGroupProvider.get());
    }
}
