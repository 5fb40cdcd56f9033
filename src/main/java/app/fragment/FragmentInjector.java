/*
 * Injects a LunarDisplayFragment, and HiltFragment calls it once per fragment.
 */
package app.fragment;

public interface FragmentInjector  {

    public void inject(LunarDisplayFragment fragment);
}
