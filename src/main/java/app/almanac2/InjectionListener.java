package app.almanac2;

/**
 * The generated component is cast to this type so inject() can be called on it.
 */
public interface InjectionListener
{
    void inject();
}
