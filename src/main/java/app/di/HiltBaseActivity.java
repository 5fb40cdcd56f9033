package app.di;

/**
 * Declares nothing itself, so a concrete subclass must implement the methods of all these
 * interfaces.
 */
public abstract class HiltBaseActivity implements or.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ur.a_2 {

}
