package azan;

/**
 * Injects the dependencies of a fragment from its component.
 */
public interface Injectable {
    /**
     * HiltBaseFragment calls this at most once per fragment, guarded by its injected flag.
     */
    void inject(AzanDialogFragment fragment);
}
