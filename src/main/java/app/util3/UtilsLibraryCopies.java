// Copies of library internals (Kotlin stdlib, Compose runtime/ui/text, lifecycle ViewModel scope,
// coroutines, protobuf, measurement flags) that the shrinker had merged into app/util3/Utils.java. No
// app caller uses them; the served libraries provide them (getViewModelScope is
// androidx.lifecycle.ViewModelKt.getViewModelScope). This file stays out of the build.
package app.util3;

import androidx.compose.ui.platform.v0_2;
import androidx.lifecycle.l0_2;

import app.util2.CommonUtils;

import chain.ChainNode;
import chain.GroupNode;
import chain.LeafNode;

import checks.NullChecks;

import com.google.android.gms.internal.ads.wc_2;

import app.measurement.EventSource;
import config.FlagLists;

import context.TaskContext;

import core.ByteSeq;
import core.FlagSource;
import core.FlagValues;

import dispatch.MainDispatcher;

import editor.EditorState;

import format.ElementFormatter;

import graphics.Handle;

import insets.CombinedInsets;
import insets.InsetValues;

import java.util.ArrayList;
import java.util.HashMap;
import runtime.LocalsRegistry;
import runtime.UiComposer;

import scheduling.DefaultDispatcher;

import scope.DispatcherRegistry;
import scope.ParentJob;
import scope.TaskScope;

import text.MainView2;
import text.RichText;

import values.ValueSpec;

    public static final Utils DEFAULT = new Utils();
    public static final Utils SHARED = new Utils();

    // Packs the first int into the high 32 bits and the second into the low 32 bits.
    public static final long packInts(int high, int low) {
        // The mask stops a negative low value from sign-extending over the high half: packInts(1,
        // -1) is 0x00000001FFFFFFFF, whereas unmasked, -1 would set all 64 bits.
        return low & 4294967295L | (long) high << 32;
    }

    public static final Handle defaultHandle() {
        return new Handle(0);
    }

    /**
     * Math.ceil runs first, so roundToInt receives a whole number: 2.1 becomes 3.0 and -2.5
     * becomes -2.0.
     */
    public static final int ceilToInt(float value) {
        return CommonUtils.roundToInt((float) Math.ceil(value));
    }

    /**
     * Each set bit of mask puts a default in place of an argument or field. Bit 1 sets the
     * separator ", ", 2 an empty prefix, 4 an empty postfix, 8 no limit (-1), 16 the marker "..."
     * and 32 no formatter. With bit 2, 4 or 16 clear, that string is null, and with bit 8 clear
     * the limit is 0. Mask 63 over [a, b] gives "a, b".
     */
    public static String joinToString(ArrayList list, String separator, ElementFormatter formatter, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        int index = 0;
        String prefix = (mask & 2) != 0 ? "" : null;
        if ((mask & 4) == 0) {
            postfix = null;
        }
        int limit;
        if ((mask & 8) != 0) {
            limit = -1;
        } else {
            limit = 0;
        }
        String truncated = (mask & 16) != 0 ? "..." : null;
        if ((mask & 32) != 0) {
            formatter = null;
        }
        NullChecks.checkParameter(list, "<this>");
        NullChecks.checkParameter(separator, "separator");
        NullChecks.checkParameter(prefix, "prefix");
        NullChecks.checkParameter(postfix, "postfix");
        NullChecks.checkParameter(truncated, "truncated");
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        for (; index < size; index++) {
            Object element = list.get(index);
            count++;
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            // With limit 0, the first element breaks the loop before it is added, so the output is
            // only prefix, marker and postfix: bits 1, 2, 4 and 16 over [a, b] give "...".
            if (limit >= 0 && count > limit) {
                break;
            }
            // Elements are rendered by the formatter when there is one, otherwise directly as a
            // CharSequence or Character, otherwise by String.valueOf, which turns null into
            // "null".
            if (formatter != null) {
                sb.append((CharSequence) formatter.invoke(element));
            } else if (element != null && (element instanceof CharSequence)) {
                sb.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb.append(((Character) element).charValue());
            } else {
                sb.append((CharSequence) String.valueOf(element));
            }
        }
        if (limit >= 0 && count > limit) {
            sb.append((CharSequence) truncated);
        }
        sb.append((CharSequence) postfix);
        String result = sb.toString();
        NullChecks.checkValue(result, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
        return result;
    }


    public static final RichText getSelectedText(EditorState state) {
        NullChecks.checkParameter(state, "<this>");
        long selection = state.selection;
        return state.text.subSequence(MainView2.getStart(selection), MainView2.getEnd(selection));
    }

    // Returns the index of the first '.' or '$' at or after fromIndex, or -1 if there is none.
    public static int indexOfClassSeparator(int fromIndex, String name) {
        // Example: "a$b.c" from index 0 finds '.' at 3 and '$' at 1, and returns 1, the smaller.
        int dotIndex = name.indexOf('.', fromIndex);
        int dollarIndex = name.indexOf('$', fromIndex);
        if (dotIndex == -1 && dollarIndex == -1) {
            return -1;
        }
        if (dotIndex == -1) {
            return dollarIndex;
        }
        if (dollarIndex == -1 || dotIndex < dollarIndex) {
            return dotIndex;
        }
        return dollarIndex;
    }

    public static final RichText getTextAfterCursor(EditorState state, int count) {
        NullChecks.checkParameter(state, "<this>");
        // The end is capped at the text length: with 10 characters, a cursor end of 8 and count 5,
        // the range is 8 to 10.
        return state.text.subSequence(MainView2.getEnd(state.selection), Math.min(MainView2.getEnd(state.selection) + count, state.text.plainText.length()));
    }

    public static final RichText getTextBeforeCursor(EditorState state, int count) {
        NullChecks.checkParameter(state, "<this>");
        // The start is floored at 0: a cursor start of 2 and count 5 give the range 0 to 2.
        return state.text.subSequence(Math.max(0, MainView2.getStart(state.selection) - count), MainView2.getStart(state.selection));
    }

    // Returns the scope cached under the job key, or stores and returns a new one.
    public static final TaskScope getViewModelScope(l0_2 viewModel) {
        NullChecks.checkParameter(viewModel, "<this>");
        // The tag map is read under its own lock, and a null map counts as no cached scope.
        HashMap tags = viewModel.a;
        Object tag;
        if (tags == null) {
            tag = null;
        } else {
            synchronized (tags) {
                tag = viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        TaskScope cached = (TaskScope) tag;
        if (cached != null) {
            return cached;
        }
        ParentJob job = wc_2.c();
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The new scope's context is the job from wc_2.c() plus MainDispatcher's immediate
        // dispatcher.
        TaskContext scopeContext = job.plusContext(MainDispatcher.dispatcher.immediate());
        // The scope is passed to viewModel.d under the same key the lookup used, and whatever d
        // returns is cast and returned.
        return (TaskScope) viewModel.d(new androidx.lifecycle.d_2(scopeContext), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
    }

    public static final boolean isEmptyValue(ValueSpec value) {
        return NullChecks.areEqual(value, ValueSpec.EMPTY);
    }

    public static final Resources getLocalResources(UiComposer composer) {
        LocalsRegistry.Marker marker = LocalsRegistry.marker;
        composer.consume(v0_2.a_5);
        // Only the value from v0_2.b_4 feeds the result; it must be a Context, or the cast throws.
        Resources resources = ((Context) composer.consume(v0_2.b_4)).getResources();
        NullChecks.checkValue(resources, "LocalContext.current.resources");
        return resources;
    }

    /**
     * Starts every GroupNode and LeafNode along the next chain; other node types are passed over,
     * but the walk continues past them.
     */
    public static void startAll(ChainNode node) {
        while (node != null) {
            if (node instanceof GroupNode) {
                GroupNode group = (GroupNode) node;
                // A group's children start before the group itself: for G with child L1, followed
                // by L2, the order is L1, G, L2. Recursion goes one level deeper for each nested
                // group.
                startAll(group.child);
                group.start();
            } else if (node instanceof LeafNode) {
                ((LeafNode) node).start();
            }
            node = (ChainNode) node.next;
        }
    }

    public static final CombinedInsets createInsetsPair(InsetValues base, InsetValues insets) {
        NullChecks.checkParameter(insets, "insets");
        return new CombinedInsets(base, insets);
    }

    // Maps a zero-based ordinal to its one-based constant, falling back to 1.
    public static int fromValue(int ordinal) {
        // 0 gives 1 and 5 gives 6; anything outside 0 to 5, such as 6 or -1, also gives 1, so an
        // out-of-range ordinal cannot be told apart from 0.
        for (int constant : new int[]{1, 2, 3, 4, 5, 6}) {
            if (constant - 1 == ordinal) {
                return constant;
            }
        }
        return 1;
    }

    // Escapes the bytes as a quoted-string body; non-printable bytes become three-digit octal escapes.
    public static String escapeBytes(ByteSeq bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            // The three bytes checked first get a backslash before their own character; this
            // happens before the printable test, which would otherwise copy them unchanged.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so values 128 to 255 arrive negative and fail
                                // this test, landing in the octal branch with the rest outside 32
                                // to 126.
                                if (b >= 32 && b <= 126) {
                                    sb.append((char) b);
                                    break;
                                }
                                // Sign extension from >>> is masked away, leaving three octal
                                // digits of the low 8 bits: byte -1 gives \377, byte 127 gives
                                // \177 and byte 0 gives \000.
                                sb.append('\\');
                                sb.append((char) ((((b >>> 6) & 3) + 48) & 255));
                                sb.append((char) ((((b >>> 3) & 7) + 48) & 255));
                                sb.append((char) (((b & 7) + 48) & 255));
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    @Override
    public Object getSettings() {
        List flags = FlagLists.registered;
        // The supplier's value must be a FlagValues, or the cast throws; its currentValue is what
        // is returned.
        return ((FlagValues) FlagSource.INSTANCE.supplier.get()).currentValue();
    }
