/*
 * Abstract base that stores the primitive class a subclass produces and requires subclasses to
 * turn a KeyT key into that primitive, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory<PrimitiveT, KeyT> {
    public final Class<PrimitiveT> primitiveClass;
    
    public PrimitiveFactory(final Class<PrimitiveT> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
    
    public final Class<PrimitiveT> getPrimitiveClass() {
        return this.primitiveClass;
    }
    
    public abstract PrimitiveT getPrimitive(final KeyT key) throws GeneralSecurityException;
}
