package dialogs

import android.app.Activity

/**
 * The date calculator screen's listener for the results of its dialogs. The screen keeps one but
 * none of its dialogs reports a result to it (its pickers report through their own listeners).
 */
class DialogResultListener(val activity: Activity)
