/*
 * Adapts a DataSource to Provider: get returns the delegate's value on each call, and resolve
 * reads any given source directly.
 */
package unnamed;

public final class DelegatingProvider implements Provider {

    public final DataSource delegate;

    public DelegatingProvider(final DataSource delegate) {
        this.delegate = delegate;
    }

    public static DelegatingProvider of(DataSource dataSource) {
        return new DelegatingProvider(dataSource);
    }

    public static String resolve(final DataSource dataSource) {
        return dataSource.getValue();
    }

    @Override
	public final Object get() {
        return delegate.getValue();
    }
}
