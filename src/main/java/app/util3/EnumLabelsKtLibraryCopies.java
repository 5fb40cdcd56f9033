// A copy of Compose UI internals (setting up a subcomposition) that the shrinker had merged into
// app/util3/EnumLabelsKt.java. No app caller uses it; the served Compose library provides it. This
// file stays out of the build.
package app.util3;

import androidx.compose.ui.platform.n3_2;

import layout.NodeFactory;

import nodes.Updaters;

import runtime.ComposerHolder;
import runtime.UiComposer;

public final class EnumLabelsKtLibraryCopies {
    public static ComposerHolder createSubcomposition(UiComposer composer, n3_2 settings, NodeFactory.Setters.ViewConfigSetter setter, UiComposer target) {
        Updaters.set(composer, settings, setter);
        // The settings are applied before content begins.
        composer.beginContent();
        return new ComposerHolder<>(target);
    }
}
