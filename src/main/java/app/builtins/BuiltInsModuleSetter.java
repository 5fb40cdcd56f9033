/*
 * Function that assigns a module to a BuiltIns instance exactly once. A second call, while a
 * module is set, raises AssertionError naming both the current module and the new one.
 */
package app.builtins;

import app.function.Function0;
import app.module.ModuleDescriptor;
import app.storage.BuiltInsStorage;

public final class BuiltInsModuleSetter implements Function0
{
    public final BuiltIns builtIns;
    public final ModuleDescriptor module;

    public BuiltInsModuleSetter(BuiltInsStorage builtInsStorage, ModuleDescriptor moduleDescriptor)
    {
        // A BuiltInsStorage is kept in a BuiltIns-typed field, so the module it receives is the
        // one read back through BuiltIns.
        this.builtIns = builtInsStorage;
        this.module = moduleDescriptor;
    }

    @Override
    public final Object invoke()
    {
        if (this.builtIns.module != null)
        {
            throw new AssertionError(android.support.v4.media.c_2.c("Built-ins module is already set: ").append(this.builtIns.module).append(" (attempting to reset to ").append(this.module).append(")").toString());
        }
        this.builtIns.module = this.module;
        // Returns null; the assignment is the whole effect.
        return null;
    }
}
