/*
 * Unlike ComposerImpl, it keeps no composition state: every call goes to the wrapped composer, and
 * the fields O, P and a are copies taken by refresh() at construction and after most forwarded
 * calls, not live values; calls such as getInserting or sourceInformation leave them as they were.
 */
package L;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.lang.reflect.Method;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands for R8's devirtualised ComposerImpl in the app's composable bodies: a Composer that forwards every
 * call to the real composer, keeps the inlined-getter fields O/P/a fresh, and adds the short names.
 * Java only: Composer is sealed for Kotlin, not for javac/the JVM.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class p_2 implements Composer {
    /** inserting (getInserting()) */
    public boolean O;
    /** compoundKeyHash (getCompoundKeyHash()) */
    public int P;
    /** applier (getApplier()) */
    public Applier<?> a;

    public final Composer delegate;

    private p_2(Composer delegate) {
        this.delegate = delegate;
        refresh();
    }

    /** The one way in: never wraps a wrapper. */
    public static p_2 wrap(Composer c) {
        return c instanceof p_2 ? (p_2) c : new p_2(c);
    }

    /** The real composer behind c (for code that must hand the runtime its own object). */
    public static Composer unwrap(Composer c) {
        return c instanceof p_2 ? ((p_2) c).delegate : c;
    }

    private void refresh() {
        O = delegate.getInserting();
        P = delegate.getCompoundKeyHash();
        a = delegate.getApplier();
    }

    // ---- short names used by the composable bodies ----
    public Composer T(int key) { return startRestartGroup(key); }

    /** endRestartGroup(); the holder's field d is read when the runtime restarts the scope. */
    public t0_2 r() {
        ScopeUpdateScope s = delegate.endRestartGroup();
        refresh();
        if (s == null) return null;
        t0_2 holder = new t0_2();
        // Unlike the real endRestartGroup result, the scope's update block is set here at once; on
        // restart it runs whatever holder.d then holds, with the new composer wrapped, and does
        // nothing while d is null.
        s.updateScope((Function2<Composer, Integer, Unit>) (c, changed) -> {
            Function2 block = holder.d;
            if (block != null) block.invoke(wrap(c), changed);
            return Unit.INSTANCE;
        });
        return holder;
    }

    public boolean x() { return getSkipping(); }
    public void N() { skipToGroupEnd(); }
    public void S(int key) { startReplaceGroup(key); }
    /** private ComposerImpl.end(isNode): false = endReplaceGroup/endGroup, true = endNode. */
    public void p(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public void P() { startDefaults(); }
    public boolean w() { return getDefaultsInvalid(); }
    public void q() { endDefaults(); }
    public boolean g(Object v) { return changed(v); }
    public boolean i(Object v) { return changedInstance(v); }
    public boolean h(boolean v) { return changed(v); }
    public boolean d(float v) { return changed(v); }
    public boolean f(long v) { return changed(v); }
    public boolean e(int v) { return changed(v); }
    /**
     * @PublishedApi ComposerImpl.nextSlot() / updateValue(Object) (inlined changed(double)). javac
     * cannot read runtime 1.8's ComposerImpl class file, so they are reached by reflection.
     */
    private static Method impl(String name, Class<?>... types) {
        try {
            return Class.forName("androidx.compose.runtime.ComposerImpl").getMethod(name, types);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // These are resolved once when p_2 loads. A missing ComposerImpl class or method raises
    // IllegalStateException in the static initialiser, so p_2 itself fails to load.
    private static final Method NEXT_SLOT = impl("nextSlot");
    private static final Method UPDATE_VALUE = impl("updateValue", Object.class);

    private Object callImpl(Method m, Object... args) {
        try {
            // An exception thrown inside ComposerImpl comes back wrapped by Method.invoke and is
            // rethrown as IllegalStateException, not as the original exception that a direct call
            // would give.
            return m.invoke(delegate, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isImpl() { return NEXT_SLOT.getDeclaringClass().isInstance(delegate); }

    public Object z() {
        // For a delegate that is not a ComposerImpl, rememberedValue() stands in for nextSlot()
        // here, and updateRememberedValue stands in for updateValue in d0.
        Object r = isImpl() ? callImpl(NEXT_SLOT) : delegate.rememberedValue();
        refresh();
        return r;
    }
    public void d0(Object v) {
        if (isImpl()) callImpl(UPDATE_VALUE, v);
        else delegate.updateRememberedValue(v);
        refresh();
    }
    public Object H() { return rememberedValue(); }
    public void c0(Object v) { updateRememberedValue(v); }
    public <T> T k(CompositionLocal<T> local) { return consume(local); }
    /** App-typed locals (Q2.a etc.): consume the real local, then adapt the value (e.g. Typography -> P2). */
    public Object k(Y0_2 local) { return local.adapt(consume(local.real)); }
    public CompositionLocalMap m() { return getCurrentCompositionLocalMap(); }
    public void V() { startReusableNode(); }
    public void l(Function0 factory) { createNode(factory); }
    public void f0() { useNode(); }

    // ---- Composer: forward everything, refresh the inlined-getter fields after each call ----
    @Override public Applier<?> getApplier() { return delegate.getApplier(); }
    @Override public boolean getInserting() { return delegate.getInserting(); }
    @Override public boolean getSkipping() { boolean r = delegate.getSkipping(); refresh(); return r; }
    @Override public boolean getDefaultsInvalid() { return delegate.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return delegate.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return delegate.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return delegate.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { delegate.startReplaceableGroup(key); refresh(); }
    @Override public void endReplaceableGroup() { delegate.endReplaceableGroup(); refresh(); }
    @Override public void startReplaceGroup(int key) { delegate.startReplaceGroup(key); refresh(); }
    @Override public void endReplaceGroup() { delegate.endReplaceGroup(); refresh(); }
    @Override public void startMovableGroup(int key, Object dataKey) { delegate.startMovableGroup(key, dataKey); refresh(); }
    @Override public void endMovableGroup() { delegate.endMovableGroup(); refresh(); }
    @Override public void startDefaults() { delegate.startDefaults(); refresh(); }
    @Override public void endDefaults() { delegate.endDefaults(); refresh(); }
    /** Returns this wrapper, so generated code keeps it for the whole subtree. */
    @Override public Composer startRestartGroup(int key) { delegate.startRestartGroup(key); refresh(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = delegate.endRestartGroup(); refresh(); return s; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { delegate.insertMovableContent(value, parameter); refresh(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> refs) { delegate.insertMovableContentReferences(refs); refresh(); }
    @Override public void sourceInformation(String s) { delegate.sourceInformation(s); }
    @Override public void sourceInformationMarkerStart(int key, String s) { delegate.sourceInformationMarkerStart(key, s); }
    @Override public void sourceInformationMarkerEnd() { delegate.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { delegate.skipToGroupEnd(); refresh(); }
    @Override public void deactivateToEndGroup(boolean changed) { delegate.deactivateToEndGroup(changed); refresh(); }
    @Override public void skipCurrentGroup() { delegate.skipCurrentGroup(); refresh(); }
    @Override public void startNode() { delegate.startNode(); refresh(); }
    @Override public void startReusableNode() { delegate.startReusableNode(); refresh(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { delegate.createNode(factory); refresh(); }
    @Override public void useNode() { delegate.useNode(); refresh(); }
    @Override public void endNode() { delegate.endNode(); refresh(); }
    @Override public void startReusableGroup(int key, Object dataKey) { delegate.startReusableGroup(key, dataKey); refresh(); }
    @Override public void endReusableGroup() { delegate.endReusableGroup(); refresh(); }
    @Override public void disableReusing() { delegate.disableReusing(); refresh(); }
    @Override public void enableReusing() { delegate.enableReusing(); refresh(); }
    @Override public int getCurrentMarker() { return delegate.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { delegate.endToMarker(marker); refresh(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { delegate.apply(value, block); refresh(); }
    @Override public Object joinKey(Object left, Object right) { return delegate.joinKey(left, right); }
    @Override public Object rememberedValue() { Object r = delegate.rememberedValue(); refresh(); return r; }
    @Override public void updateRememberedValue(Object value) { delegate.updateRememberedValue(value); refresh(); }
    @Override public boolean changed(Object value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(boolean value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(char value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(byte value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(short value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(int value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(float value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(long value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changed(double value) { boolean r = delegate.changed(value); refresh(); return r; }
    @Override public boolean changedInstance(Object value) { boolean r = delegate.changedInstance(value); refresh(); return r; }
    @Override public void recordUsed(RecomposeScope scope) { delegate.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean r = delegate.shouldExecute(parametersChanged, flags); refresh(); return r; }
    @Override public void recordSideEffect(Function0<Unit> effect) { delegate.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { CompositionLocalMap r = delegate.getCurrentCompositionLocalMap(); refresh(); return r; }
    @Override public <T> T consume(CompositionLocal<T> key) { T r = delegate.consume(key); refresh(); return r; }
    @Override public void startProviders(ProvidedValue<?>[] values) { delegate.startProviders(values); refresh(); }
    @Override public void endProviders() { delegate.endProviders(); refresh(); }
    @Override public void startProvider(ProvidedValue<?> value) { delegate.startProvider(value); refresh(); }
    @Override public void endProvider() { delegate.endProvider(); refresh(); }
    @Override public CompositionData getCompositionData() { return delegate.getCompositionData(); }
    @Override public void collectParameterInformation() { delegate.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { CompositionContext r = delegate.buildContext(); refresh(); return r; }
    @Override public CoroutineContext getApplyCoroutineContext() { return delegate.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return delegate.getComposition(); }
    @Override public void disableSourceInformation() { delegate.disableSourceInformation(); }
}
