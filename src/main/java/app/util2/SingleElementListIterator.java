/*
 * List iterator over one element: next and previous always return it, after calling the base
 * class's b() or d() and moving the position read from g() by one through i().
 */
package app.util2;

public final class SingleElementListIterator extends AbstractListIterator {
    private final Object element;

    @Override
    public Object previous() {
        d();
        i(g() - 1);
        return this.element;
    }

    public SingleElementListIterator(Object element, int index) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public Object next() {
        b();
        i(g() + 1);
        return this.element;
    }
}
