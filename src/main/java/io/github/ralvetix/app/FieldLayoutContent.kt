/*
 * Decorates a text field with a Box aligned to the top start. The Box shows a Korean placeholder
 * hint while the field is empty and then places the inner text field. The hint is emitted before
 * inner, so the field is laid over it in the same box. The hint says to type or paste text, to use
 * the tag buttons below for emotion, pauses, endings and resonance, and that a tag applies only to
 * selected text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package io.github.ralvetix.app

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.getColorScheme
import androidx.compose.material3.getTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class FieldLayoutContent(
    private val field: TextFieldValue,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        inner: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts from the caller's flags. If they don't already say whether inner changed,
        // changedInstance decides and marks it as changed or unchanged, so the skip test below can
        // rely on it.
        var dirty = changed
        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.changedInstance(inner)) 0x4 else 0x2
        }
        // The content is skipped only when inner is unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 0x12 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // Box holding the placeholder text and the inner text field
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // Builds the box node: it is created on first insertion and reused afterwards. The
            // measure policy, composition locals and modifier are set on every pass. The key hash
            // is applied only on insertion or when it differs from the remembered one.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            composer.startReplaceableGroup(1660955232)
            // The hint shows only for a zero-length text. A single space already hides it.
            if (field.text.length == 0) {
                val style = MaterialTheme.getTypography(composer, 0).bodyLarge
                Text(
                    "여기에 읽을 글을 쓰거나 붙여넣으세요.\n아래 태그 버튼으로 감정·쉼·말끝·울림 등을 부분마다 지정할 수 있습니다.\n글자를 선택한 뒤 태그를 누르면 그 부분에만 적용됩니다.",
                    null,
                    MaterialTheme.getColorScheme(composer, 0).onSurfaceVariant,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    6,
                    0,
                    65530,
                )
            }
            composer.endReplaceableGroup()
            // inner receives only its own change bits from dirty, so it can skip on its own.
            inner(
                composer,
                dirty and 0xe,
            )
            // Closes the node opened by startReusableNode, after both children have been emitted.
            composer.endNode()
        }
    }
}
