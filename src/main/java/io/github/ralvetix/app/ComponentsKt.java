/*
 * Composable building blocks for job and settings screens: a labelled bar with a percentage
 * (GroupBar), a card whose body depends on the JobState subtype (JobCard), a slider and a switch
 * with labels, and a line chart of scores against a dashed baseline (ScoreChart). Each public
 * function packs one 3-bit change slot per parameter into a dirty mask. It skips its body when
 * every slot holds the no-change code and x() is true; otherwise it emits layout nodes and text.
 * Each one ends by giving the restart scope an object that re-enters the same function with the
 * same arguments. The recompose* and drawScoreChart statics at the end make the private bodies
 * public.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import I.K2;
import I.M1;
import I.O1_2;
import I.P2;
import I.Q2;
import I.t2;

import L.Y0_2;
import L.p_2;
import L.t0_2;

import android.content.Context;
import android.graphics.DashPathEffect;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import e0.E_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import t.g0_2;
import t.r_2;

import v0.i_2;
import v0.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentsKt {
    /**
     * Long built once at class load by E_2.d from the constant and returned unchanged by
     * getChipGreen; nothing in this file writes it again.
     */
    private static final long ChipGreen = E_2.d(4281236786L);

    /**
     * Lays out one row: the label, a weighted progress element that takes the remaining width, and
     * the fraction as a whole percentage. fraction is a share of one. For 0.873 the text is built
     * from String.format("%.0f", 87.3), giving 87. The progress lambda narrows fraction to float
     * with bounds 0 and 1, but the text uses the raw value, so 1.2 prints 120.
     */
    public static final void GroupBar(String label, double fraction, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(label, "label");
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(281869546);
        int dirty;
        // dirty holds a 3-bit slot per parameter, with bits 1-3 for label and bits 4-6 for
        // fraction. When the caller leaves label's slot at zero it is checked here: 4 when g
        // returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.g(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // fraction is a primitive double, so it is compared with the Double read back from z(). An
        // exact match gives 16. Otherwise fraction is passed to d0 and the slot gets 32.
        if ((changed & 0x30) == 0) {
            Object previous = composerImpl.z();
            int fractionFlag;
            if (previous instanceof Double && fraction == ((Number) previous).doubleValue()) {
                fractionFlag = 16;
            } else {
                composerImpl.d0(fraction);
                fractionFlag = 32;
            }
            dirty |= fractionFlag;
        }
        // 0x13 selects bit 0 and the low bit of both slots. 18 (2 | 16) means both slots hold the
        // no-change code and bit 0 is clear; only then, with x() also true, does N() replace the
        // body.
        if ((dirty & 0x13) == 18 && composerImpl.x()) {
            composerImpl.N();
        } else {
            Alignment.Vertical verticalAlignment = X.c_2.n;
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy rowPolicy = g0_2.a(t.k_2.a, verticalAlignment, composerImpl, 48);
            int compositeKeyHash = composerImpl.P;
            CompositionLocalMap localMap = composerImpl.m();
            Modifier materialized = X.a_2.c(composerImpl, modifier);
            j_2.c.getClass();
            Function0 constructor = i_2.b;
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.f0();
            }
            L.b_2.u(composerImpl, i_2.f, rowPolicy);
            L.b_2.u(composerImpl, i_2.e, localMap);
            Function2 setCompositeKeyHash = i_2.g;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
                L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            L.b_2.u(composerImpl, i_2.d, materialized);
            Y0_2 localTypography = Q2.a;
            TextStyle labelStyle = ((P2) composerImpl.k(localTypography)).l;
            // The label's flags reuse label's own slot (dirty & 0xe) with 0x30 added. Its modifier
            // chain ends with 0.32F, so the label's sizing comes from the modifier rather than
            // from the text alone.
            K2.b(label,
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 0.0F,
                    8, 11), 0.32F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl,
                    dirty & 0xe | 0x30, 0, 65532);
            composerImpl.S(5004770);
            // A 32 in fraction's slot means fraction differed, so the remembered progress lambda
            // is rebuilt. Otherwise it is rebuilt only while H() still returns the empty marker
            // L.k_2.a.
            int fractionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composerImpl.H();
            if (fractionChanged != 0 || remembered == L.k_2.a) {
                remembered = (Function0) () -> GroupBar$lambda$16$lambda$15$lambda$14(fraction);
                composerImpl.c0(remembered);
            }
            Function0 progress = (Function0) remembered;
            composerImpl.p(false);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            // The progress element has weight 1 with fill true, so it takes whatever width the
            // label and the percentage leave in the row.
            M1.b(progress, new LayoutWeightElement(1.0F, true), 0L, 0L, 0, 0.0F, null, composerImpl, 0);
            // The percentage uses the raw fraction times 100, not the bounded value. String.format
            // follows the default locale, and %.0f rounds half up, so 0.875 prints 88.
            K2.b(L0.m_2.l(" ", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(100 * fraction)}, 1)),
                    "%"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((P2) composerImpl.k(localTypography)).l, composerImpl, 0, 0, 65534);
            composerImpl.p(true);
        }
        // The restart object captures the caller's original changed, not dirty, so a re-run works
        // out every slot again from the same caller flags.
        t0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComponentContent(label, changed, fraction);
        }
    }

    /**
     * Narrows fraction to float and clamps it to the range 0 to 1; this value is what the progress
     * element receives.
     */
    private static final float GroupBar$lambda$16$lambda$15$lambda$14(double fraction) {
        return RangesKt.coerceIn((float) fraction, 0.0F, 1.0F);
    }

    /**
     * Restart body: calls GroupBar again with bit 0 of changed set, passed through L.b_2.w. force
     * is not read.
     */
    private static final Unit GroupBar$lambda$17(String label, double fraction, int changed, Composer composer,
            int force) {
        GroupBar(label, fraction, composer, L.b_2.w(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows one card for job only when job has a kind and that kind is in kinds. The body depends
     * on the subtype: Preparing is built inline, while Running, Done, Failed and Cancelled use the
     * ComponentsKt$JobCard$3 to $6 lambdas. Idle has no kind, so it renders nothing, and so does
     * any job whose kind is absent from kinds. Bit 3 of defaults means kinds was omitted. playing
     * and onGoLibrary reach only the Done body.
     */
    public static final void JobCard(JobState job, String playing, Function0 onGoLibrary, Set<? extends TaskKind> kinds,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(job, "job");
        Intrinsics.checkNotNullParameter(onGoLibrary, "onGoLibrary");
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(1129309926);
        int dirty;
        // Bit 0 of defaults forces job's slot to 6. Otherwise, when the caller left the slot at
        // zero, bit 3 of changed chooses whether g or i performs the check, and either result maps
        // to 4 or 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.g(job) : composerImpl.i(job)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 1 and 2 of defaults force the slots of playing (0x30) and onGoLibrary (0x180).
        // Without them, playing is checked with g (32 or 16) and onGoLibrary with i (256 or 128).
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(playing) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onGoLibrary) ? 256 : 128;
        }
        Set shownKinds;
        // kinds is always taken as passed at this point. When bit 3 of defaults marks it as
        // omitted, its slot gets 1024 without any check.
        if ((changed & 0xc00) == 0) {
            int kindsFlag;
            if ((defaults & 8) == 0) {
                shownKinds = kinds;
                if (composerImpl.i(kinds)) {
                    kindsFlag = 2048;
                } else {
                    kindsFlag = 1024;
                }
            } else {
                shownKinds = kinds;
                kindsFlag = 1024;
            }
            dirty |= kindsFlag;
        } else {
            shownKinds = kinds;
        }
        // 0x493 selects bit 0 and the low bit of all four slots. 1170 (2 | 16 | 128 | 1024) means
        // every slot holds the no-change code.
        if ((dirty & 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N();
        } else {
            composerImpl.P();
            // When bit 0 of changed is set and w() is false, the default is not applied and kinds
            // keeps the value passed in. Otherwise an omitted kinds becomes a set of every TaskKind
            // entry.
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.N();
            } else if ((defaults & 8) != 0) {
                shownKinds = CollectionsKt.toSet(TaskKind.getEntries());
            }
            composerImpl.q();
            // The Context is read before branching; only the Running and Done bodies receive it.
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext());
            // Every state except Idle carries a kind. Any other subtype throws NoWhenBranchMatchedException here, so a new
            // JobState subtype needs a branch in this chain and another in the card selection
            // below.
            boolean preparing = job instanceof JobState.Preparing;
            TaskKind kind;
            if (preparing) {
                kind = ((JobState.Preparing) job).getKind();
            } else if (job instanceof JobState.Running) {
                kind = ((JobState.Running) job).getKind();
            } else if (job instanceof JobState.Done) {
                kind = ((JobState.Done) job).getKind();
            } else if (job instanceof JobState.Failed) {
                kind = ((JobState.Failed) job).getKind();
            } else if (job instanceof JobState.Cancelled) {
                kind = ((JobState.Cancelled) job).getKind();
            } else {
                if (!job.equals(JobState.Idle.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                kind = null;
            }
            // Jobs of kinds this card does not show render nothing.
            if (kind == null || !shownKinds.contains(kind)) {
                // The early return still hands the restart scope an object, with 0 as its last
                // argument instead of the 1 used on the normal exit.
                t0_2 recomposeScope = composerImpl.r();
                if (recomposeScope != null) {
                    recomposeScope.d = new JobCardRecompose(job, playing, onGoLibrary, shownKinds, changed, defaults, 0);
                }
                return;
            }
            if (job.equals(JobState.Idle.INSTANCE)) {
                composerImpl.S(793665018);
                composerImpl.p(false);
            } else {
                Modifier.Companion modifier = Modifier.Companion;
                // Preparing is built inline: a column padded by 16 with the kind's label and the
                // message joined by ": ", followed by an M1.c element.
                if (preparing) {
                    composerImpl.S(-1359869873);
                    O1_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null, null, null,
                            T.j_2.d(-386662791, new Function3() {
                        @Override
                        public Object invoke(Object scope, Object composerArg, Object changedArg) {
                            invoke((ColumnScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(ColumnScope $this$Card, Composer cardComposer, int cardChanged) {
                            Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                            // 0x11 selects bit 0 and the low bit of the card scope's slot. 16,
                            // together with x() being true, skips this body.
                            if ((cardChanged & 0x11) == 16) {
                                p_2 cardImpl = (p_2) cardComposer;
                                if (cardImpl.x()) {
                                    cardImpl.N();
                                    return;
                                }
                            }
                            Modifier.Companion cardModifier = Modifier.Companion;
                            Modifier padded = androidx.compose.foundation.layout.b_2.f(cardModifier, 16);
                            JobState state = job;
                            MeasurePolicy columnPolicy = r_2.a(t.k_2.c, X.c_2.p, cardComposer, 0);
                            p_2 cardImpl = (p_2) cardComposer;
                            int compositeKeyHash = cardImpl.P;
                            CompositionLocalMap localMap = cardImpl.m();
                            Modifier materialized = X.a_2.c(cardComposer, padded);
                            j_2.c.getClass();
                            Function0 constructor = i_2.b;
                            Applier applier = cardImpl.a;
                            cardImpl.V();
                            if (cardImpl.O) {
                                cardImpl.l(constructor);
                            } else {
                                cardImpl.f0();
                            }
                            L.b_2.u(cardComposer, i_2.f, columnPolicy);
                            L.b_2.u(cardComposer, i_2.e, localMap);
                            Function2 setCompositeKeyHash = i_2.g;
                            if (cardImpl.O || !Intrinsics.areEqual(cardImpl.H(), compositeKeyHash)) {
                                L0.m_2.q(compositeKeyHash, cardImpl, compositeKeyHash, setCompositeKeyHash);
                            }
                            L.b_2.u(cardComposer, i_2.d, materialized);
                            // The cast holds because this lambda is built only inside the
                            // Preparing branch.
                            JobState.Preparing preparingState = (JobState.Preparing) state;
                            K2.b(L0.m_2.v(preparingState.getKind().getLabel(), ": ", preparingState.getMessage()), null,
                                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, cardComposer, 0, 0, 131070);
                            M1.c(0.0F, 0, 6, 0L, 0L, cardComposer,
                                    androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c(
                                    cardModifier, 1.0F), 0.0F, 8, 0.0F, 13));
                            cardImpl.p(true);
                        }
                    }, composerImpl), composerImpl, 196614, 30);
                    composerImpl.p(false);
                } else if (job instanceof JobState.Running) {
                    composerImpl.S(-1359861281);
                    O1_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null, null, null,
                            T.j_2.d(-1320017128, new ComponentsKt$JobCard$3(job, context), composerImpl), composerImpl,
                            196614, 30);
                    composerImpl.p(false);
                } else if (job instanceof JobState.Done) {
                    composerImpl.S(-1359817962);
                    // Done and Failed pass O1_2.h of field h or field y of the I.Z_2 read through
                    // I.b0_2.a as the third argument. The other branches pass null there and use
                    // 30 instead of 26 as the last flag.
                    O1_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null,
                            O1_2.h(((I.Z_2) composerImpl.k(I.b0_2.a)).h, composerImpl), null,
                            T.j_2.d(2041595831, new ComponentsKt$JobCard$4(job, context, onGoLibrary, playing),
                            composerImpl), composerImpl, 196614, 26);
                    composerImpl.p(false);
                } else if (job instanceof JobState.Failed) {
                    composerImpl.S(-1359787372);
                    O1_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null,
                            O1_2.h(((I.Z_2) composerImpl.k(I.b0_2.a)).y, composerImpl), null,
                            T.j_2.d(1108241494, new ComponentsKt$JobCard$5(job), composerImpl), composerImpl, 196614,
                            26);
                    composerImpl.p(false);
                } else {
                    if (!(job instanceof JobState.Cancelled)) {
                        composerImpl.S(-1359869104);
                        composerImpl.p(false);
                        throw new NoWhenBranchMatchedException();
                    }
                    composerImpl.S(-1359775614);
                    O1_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null, null, null,
                            T.j_2.d(174887157, new ComponentsKt$JobCard$6(job), composerImpl), composerImpl, 196614, 30);
                    composerImpl.p(false);
                }
            }
        }
        // On the normal exit the restart object gets 1 as its last argument.
        t0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new JobCardRecompose(job, playing, onGoLibrary, shownKinds, changed, defaults, 1);
            return;
        }
    }

    /**
     * JobCard$lambda$12 and $13 have identical bodies. Both call JobCard again with the same
     * defaults and with changed | 1 passed through L.b_2.w, so either restart path re-runs the
     * card the same way.
     */
    private static final Unit JobCard$lambda$12(JobState job, String playing, Function0 onGoLibrary, Set kinds,
            int changed, int defaults, Composer composer, int force) {
        JobCard(job, playing, onGoLibrary, kinds, composer, L.b_2.w(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit JobCard$lambda$13(JobState job, String playing, Function0 onGoLibrary, Set kinds,
            int changed, int defaults, Composer composer, int force) {
        JobCard(job, playing, onGoLibrary, kinds, composer, L.b_2.w(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a column. Its first row holds the label, weighted to take the spare width, and the
     * value formatted with fmt; below the row sits t2.b, bound to value, onChange and range. fmt
     * receives value as its only argument: "%.2f" with 0.5 shows 0.50, while a pattern expecting
     * two arguments makes String.format throw. Slots are label 1-3, value 4-6, range 7-9, fmt
     * 10-12 and onChange 13-15.
     */
    public static final void LabeledSlider(String label, float value, ClosedFloatingPointRange range, String fmt, Function1 onChange,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(fmt, "fmt");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(1779293894);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // value, a float, is checked with d. range and fmt are checked with g, and onChange, a
            // function object, with i.
            dirty |= composerImpl.d(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(range) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(fmt) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onChange) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 and the low bit of each of the five slots. 9362 (2 | 16 | 128 |
        // 1024 | 8192) means none of them reported a change.
        if ((dirty & 0x2493) == 9362 && composerImpl.x()) {
            composerImpl.N();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy columnPolicy = r_2.a(t.k_2.c, X.c_2.p, composerImpl, 0);
            int compositeKeyHash = composerImpl.P;
            CompositionLocalMap localMap = composerImpl.m();
            Modifier materialized = X.a_2.c(composerImpl, modifier);
            j_2.c.getClass();
            Function0 constructor = i_2.b;
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.f0();
            }
            Function2 setMeasurePolicy = i_2.f;
            L.b_2.u(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = i_2.e;
            L.b_2.u(composerImpl, setLocalMap, localMap);
            Function2 setCompositeKeyHash = i_2.g;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
                L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = i_2.d;
            L.b_2.u(composerImpl, setModifier, materialized);
            // The inner row is set up the same way as the outer column, reusing the constructor
            // and setter references read for it.
            MeasurePolicy rowPolicy = g0_2.a(t.k_2.a, X.c_2.m, composerImpl, 0);
            int rowKeyHash = composerImpl.P;
            CompositionLocalMap rowLocalMap = composerImpl.m();
            Modifier rowMaterialized = X.a_2.c(composerImpl, modifier);
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.f0();
            }
            L.b_2.u(composerImpl, setMeasurePolicy, rowPolicy);
            L.b_2.u(composerImpl, setLocalMap, rowLocalMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), rowKeyHash)) {
                L0.m_2.q(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
            }
            L.b_2.u(composerImpl, setModifier, rowMaterialized);
            Y0_2 localTypography = Q2.a;
            TextStyle labelStyle = ((P2) composerImpl.k(localTypography)).m;
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            K2.b(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composerImpl, dirty & 0xe, 0, 65532);
            // String.format uses the default locale, so the decimal separator in the shown value
            // can differ between devices.
            K2.b(String.format(fmt, Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1)), null, 0L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, ((P2) composerImpl.k(localTypography)).m, composerImpl, 0, 0, 65534);
            composerImpl.p(true);
            // The flags move caller slots to where t2.b expects them. value goes from bits 4-6 to
            // bits 1-3 (>> 3), onChange from bits 13-15 to bits 4-6 (>> 9), and range from bits
            // 7-9 to bits 13-15 (<< 6). For example, onChange's 16384 becomes 32, and range's 256
            // becomes 16384.
            t2.b(value, onChange, null, false, range, null, null, composerImpl,
                    dirty >> 3 & 0xe | dirty >> 9 & 0x70 | 0xe000 & dirty << 6);
            composerImpl.p(true);
        }
        t0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // The restart lambda captures changed, not dirty, and goes through
            // recomposeLabeledSlider.
            recomposeScope.d = (nextComposer, force) -> recomposeLabeledSlider(label, value, range, fmt, onChange,
                    changed, (Composer) nextComposer, (Integer) force);
        }
    }

    private static final Unit LabeledSlider$lambda$2(String label, float value, ClosedFloatingPointRange range, String fmt,
            Function1 onChange, int changed, Composer composer, int force) {
        LabeledSlider(label, value, range, fmt, onChange, composer, L.b_2.w(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds a row. On the left is a weighted column holding the label and, only when detail is
     * non-empty, the detail text in typography field l; after it is the
     * androidx.compose.material3.a_2.a control, bound to checked and onChange. An empty detail
     * leaves just the label. Slots are label 1-3, detail 4-6, checked 7-9 and onChange 10-12.
     */
    public static final void LabeledSwitch(String label, String detail, boolean checked, Function1 onChange,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(893561226);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // checked is a boolean and is checked with h. The function object onChange is checked
            // with i.
            dirty |= composerImpl.h(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onChange) ? 2048 : 1024;
        }
        // As in JobCard, 0x493 and 1170 test that all four slots hold the no-change code.
        if ((dirty & 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N();
        } else {
            Alignment.Vertical verticalAlignment = X.c_2.n;
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy rowPolicy = g0_2.a(t.k_2.a, verticalAlignment, composerImpl, 48);
            int compositeKeyHash = composerImpl.P;
            CompositionLocalMap localMap = composerImpl.m();
            Modifier materialized = X.a_2.c(composerImpl, modifier);
            j_2.c.getClass();
            Function0 constructor = i_2.b;
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.f0();
            }
            Function2 setMeasurePolicy = i_2.f;
            L.b_2.u(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = i_2.e;
            L.b_2.u(composerImpl, setLocalMap, localMap);
            Function2 setCompositeKeyHash = i_2.g;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
                L0.m_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = i_2.d;
            L.b_2.u(composerImpl, setModifier, materialized);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            // The inner column has weight 1 with fill true, so it takes the row width left after
            // the control at the end.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = r_2.a(t.k_2.c, X.c_2.p, composerImpl, 0);
            int columnKeyHash = composerImpl.P;
            CompositionLocalMap columnLocalMap = composerImpl.m();
            Modifier columnMaterialized = X.a_2.c(composerImpl, element);
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.f0();
            }
            L.b_2.u(composerImpl, setMeasurePolicy, columnPolicy);
            L.b_2.u(composerImpl, setLocalMap, columnLocalMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), columnKeyHash)) {
                L0.m_2.q(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
            }
            L.b_2.u(composerImpl, setModifier, columnMaterialized);
            Y0_2 localTypography = Q2.a;
            K2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((P2) composerImpl.k(localTypography)).m, composerImpl, dirty & 0xe, 0, 65534);
            composerImpl.S(-1812072171);
            if (detail.length() > 0) {
                // detail's flags come from its slot shifted down by 3 into the first slot: 32
                // becomes 4, and 16 becomes 2.
                K2.b(detail, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((P2) composerImpl.k(localTypography)).l, composerImpl, dirty >> 3 & 0xe, 0, 65534);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            // dirty >> 6 & 0x7e moves checked from bits 7-9 to bits 1-3 and onChange from bits
            // 10-12 to bits 4-6. checked's 256 becomes 4, and onChange's 2048 becomes 32.
            androidx.compose.material3.a_2.a(checked, onChange, null, false, null, composerImpl, dirty >> 6 & 0x7e);
            composerImpl.p(true);
        }
        t0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = (nextComposer, force) -> recomposeLabeledSwitch(label, detail, checked, onChange, changed,
                    (Composer) nextComposer, (Integer) force);
        }
    }

    private static final Unit LabeledSwitch$lambda$5(String label, String detail, boolean checked, Function1 onChange,
            int changed, Composer composer, int force) {
        LabeledSwitch(label, detail, checked, onChange, composer, L.b_2.w(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Plots scores as points joined by segments and, unless baseline is NaN, a dashed line at the
     * baseline's height. NaN scores are dropped first, and if none remain nothing is emitted. Bit
     * 2 of defaults means modifier was omitted, so it is replaced by Modifier.Companion. The draw lambda is
     * kept across passes and rebuilt when baseline's slot reads 32 or when the check on the
     * filtered list or on either color returns true.
     */
    public static final void ScoreChart(List<Double> scores, double baseline, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(scores, "scores");
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(1000367926);
        int dirty;
        // Bit 0 of defaults forces the scores slot to 6. baseline, a double, is compared with the
        // stored Double in the same way as GroupBar's fraction.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.i(scores) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            Object previous = composerImpl.z();
            int baselineFlag;
            if (previous instanceof Double && baseline == ((Number) previous).doubleValue()) {
                baselineFlag = 16;
            } else {
                composerImpl.d0(baseline);
                baselineFlag = 32;
            }
            dirty |= baselineFlag;
        }
        int modifierDefault = defaults & 4;
        Modifier chartModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            chartModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            chartModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            chartModifier = modifier;
        }
        // 0x93 selects bit 0 and the low bit of the three slots. 146 (2 | 16 | 128) means none of
        // them reported a change.
        if ((dirty & 0x93) == 146 && composerImpl.x()) {
            composerImpl.N();
        } else {
            // The default modifier is applied only here, after the skip test. On a skipped pass
            // chartModifier keeps the passed value, and defaults travels with it into the restart
            // object, so the default is applied again on re-entry.
            if (modifierDefault != 0) {
                chartModifier = Modifier.Companion;
            }
            // Only non-NaN scores reach the drawer, so both the range and the x positions come
            // from this filtered list. [0.8, NaN, 0.9] plots two points, with 0.8 at x 0 and 0.9
            // at the full width.
            ArrayList valid = new ArrayList<>();
            Iterator<Double> iterator = scores.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (!Double.isNaN(((Number) next).doubleValue())) {
                    valid.add(next);
                }
            }
            // When the list is empty or all NaN, the restart object is registered with 0 as its
            // last argument and nothing else is emitted.
            if (valid.isEmpty()) {
                t0_2 recomposeScope = composerImpl.r();
                if (recomposeScope != null) {
                    recomposeScope.d = new ComponentListContent(scores, baseline, chartModifier, changed, defaults, 0);
                    return;
                }
                return;
            }
            Y0_2 localColors = I.b0_2.a;
            long lineColor = ((I.Z_2) composerImpl.k(localColors)).a;
            long baselineColor = ((I.Z_2) composerImpl.k(localColors)).A;
            Modifier sized = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(chartModifier, 1.0F), 70);
            composerImpl.S(-1224400529);
            // The four checks are joined with a non-short-circuit |, so all of them run on every
            // pass, whichever one returns true.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.i(valid) | composerImpl.f(baselineColor)
                    | composerImpl.f(lineColor);
            Object remembered = composerImpl.H();
            if (invalid || remembered == L.k_2.a) {
                Function1 drawer = drawScope -> drawScoreChart(valid, baseline, baselineColor, lineColor,
                        (g0.d_2) drawScope);
                composerImpl.c0(drawer);
                remembered = drawer;
            }
            Function1 onDraw = (Function1) remembered;
            composerImpl.p(false);
            Q.p_2.a(sized, onDraw, composerImpl, 0);
        }
        t0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComponentListContent(scores, baseline, chartModifier, changed, defaults, 1);
        }
    }

    /**
     * Body of the remembered draw lambda. It finds lo and hi across the scores plus a non-NaN
     * baseline, widened by 0.01 on each side. It then passes the dashed baseline to B and, for
     * each score, a mark to m0 and a segment back to the previous point to B. Called from
     * ScoreChart, the list is NaN-free and non-empty, so the NoSuchElementException branches are
     * not reached on that path.
     */
    private static final Unit ScoreChart$lambda$10$lambda$9(List scores, double baseline, long baselineColor,
            long lineColor, g0.d_2 $this$Canvas) {
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        Iterable baselineValues = CollectionsKt.listOf(baseline);
        ArrayList validBaseline = new ArrayList<>();
        for (Object value : baselineValues) {
            if (!Double.isNaN(((Number) value).doubleValue())) {
                validBaseline.add(value);
            }
        }
        // The vertical range covers the scores and the baseline with a small margin.
        ArrayList allValues = B1.n_2.r0(scores, validBaseline);
        Iterator minIterator = allValues.iterator();
        if (!minIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double min = ((Number) minIterator.next()).doubleValue();
        while (minIterator.hasNext()) {
            min = Math.min(min, ((Number) minIterator.next()).doubleValue());
        }
        // The widening keeps hi - lo at least 0.02, so the y mapping never divides by zero when
        // every value is equal. A lone 0.5 with a NaN baseline gives lo 0.49, hi 0.51 and y at
        // half the height.
        double lo = min - 0.01;
        Iterator maxIterator = allValues.iterator();
        if (!maxIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double max = ((Number) maxIterator.next()).doubleValue();
        while (maxIterator.hasNext()) {
            max = Math.max(max, ((Number) maxIterator.next()).doubleValue());
        }
        double hi = max + 0.01;
        boolean noBaseline = Double.isNaN(baseline);
        float step = 0.0F;
        if (!noBaseline) {
            float startY = ScoreChart$lambda$10$lambda$9$y($this$Canvas, lo, hi, baseline);
            // Points are packed into one long, with the x float's raw bits in the upper 32 and the
            // y float's in the lower 32. The width is read the same way, from the upper half of
            // d() as a float.
            long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
            float width = Float.intBitsToFloat((int) ($this$Canvas.d() >> 32));
            float endY = ScoreChart$lambda$10$lambda$9$y($this$Canvas, lo, hi, baseline);
            // Start and end share the baseline's y and span x from 0 to the full width. The stroke
            // is 2, with an 8-on, 8-off DashPathEffect.
            g0.d_2.B($this$Canvas, baselineColor, start,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL,
                    2.0F, 0, new AndroidPathEffect(new DashPathEffect(new float[]{8.0F, 8.0F}, 0.0F)), 464);
        }
        // step spaces points evenly across the width. With one score it stays 0, so the single
        // point sits at x 0. Width 300 with 4 scores gives step 100 and points at 0, 100, 200 and
        // 300.
        if (scores.size() > 1) {
            step = Float.intBitsToFloat((int) ($this$Canvas.d() >> 32)) / (scores.size() - 1);
        }
        int size = scores.size();
        for (int index = 0; index < size; index++) {
            float y = ScoreChart$lambda$10$lambda$9$y($this$Canvas, lo, hi, ((Number) scores.get(index)).doubleValue());
            long point = (long) Float.floatToRawIntBits(index * step) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            // Each point gets an m0 mark of size 6 in lineColor. From index 1 on, B joins the
            // point to the previous one with stroke 4, so n scores give n marks and n - 1
            // segments.
            g0.d_2.m0($this$Canvas, lineColor, 6.0F, point, 120);
            if (index > 0) {
                int previous = index - 1;
                float previousY = ScoreChart$lambda$10$lambda$9$y($this$Canvas, lo, hi,
                        ((Number) scores.get(previous)).doubleValue());
                g0.d_2.B($this$Canvas, lineColor,
                        (long) Float.floatToRawIntBits(previous * step) << 32
                        | Float.floatToRawIntBits(previousY) & 0xffffffffL, point,
                        4.0F, 0, null, 496);
            }
        }
        return Unit.INSTANCE;
    }

    // Maps a value in [lo, hi] to a vertical position, higher values nearer the top.
    private static final float ScoreChart$lambda$10$lambda$9$y(g0.d_2 drawScope, double lo, double hi, double value) {
        // Example: lo 0.74, hi 0.91, value 0.90 gives (0.90 - 0.74) / 0.17 ≈ 0.941, so y ≈ 0.059 ×
        // height, near the top. The height is the low 32 bits of d() read as a float.
        return (float) ((1 - (value - lo) / (hi - lo)) * Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)));
    }

    /**
     * ScoreChart$lambda$11 and $7 share this body: both call ScoreChart again with the same
     * defaults and with changed | 1 passed through L.b_2.w.
     */
    private static final Unit ScoreChart$lambda$11(List scores, double baseline, Modifier modifier, int changed,
            int defaults, Composer composer, int force) {
        ScoreChart(scores, baseline, modifier, composer, L.b_2.w(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit ScoreChart$lambda$7(List scores, double baseline, Modifier modifier, int changed,
            int defaults, Composer composer, int force) {
        ScoreChart(scores, baseline, modifier, composer, L.b_2.w(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The public statics from here on each pass their arguments unchanged to one private body
     * above and add no logic.
     */
    public static Unit recomposeGroupBar(String label, double fraction, int changed, Composer composer, int force) {
        return GroupBar$lambda$17(label, fraction, changed, composer, force);
    }

    /**
     * Called by the remembered draw lambda in ScoreChart, which passes the NaN-filtered list as
     * scores.
     */
    public static Unit drawScoreChart(ArrayList scores, double baseline, long baselineColor, long lineColor,
            g0.d_2 drawScope) {
        return ScoreChart$lambda$10$lambda$9(scores, baseline, baselineColor, lineColor, drawScope);
    }

    public static Unit recomposeEmptyScoreChart(List scores, double baseline, Modifier modifier, int changed,
            int defaults, Composer composer, int force) {
        return ScoreChart$lambda$7(scores, baseline, modifier, changed, defaults, composer, force);
    }

    public static Unit recomposeScoreChart(List scores, double baseline, Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        return ScoreChart$lambda$11(scores, baseline, modifier, changed, defaults, composer, force);
    }

    public static Unit recomposeJobCard(JobState job, String playing, Function0 onGoLibrary, Set kinds, int changed,
            int defaults, Composer composer, int force) {
        return JobCard$lambda$13(job, playing, onGoLibrary, kinds, changed, defaults, composer, force);
    }

    public static Unit recomposeHiddenJobCard(JobState job, String playing, Function0 onGoLibrary, Set kinds,
            int changed, int defaults, Composer composer, int force) {
        return JobCard$lambda$12(job, playing, onGoLibrary, kinds, changed, defaults, composer, force);
    }

    public static final long getChipGreen() {
        return ChipGreen;
    }

    public static Unit recomposeLabeledSlider(String label, float value, ClosedFloatingPointRange range, String fmt, Function1 onChange,
            int changed, Composer composer, int force) {
        return LabeledSlider$lambda$2(label, value, range, fmt, onChange, changed, composer, force);
    }

    public static Unit recomposeLabeledSwitch(String label, String detail, boolean checked, Function1 onChange,
            int changed, Composer composer, int force) {
        return LabeledSwitch$lambda$5(label, detail, checked, onChange, changed, composer, force);
    }
}
