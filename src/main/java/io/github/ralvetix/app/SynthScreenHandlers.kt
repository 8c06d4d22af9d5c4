/*
 * The Synth screen's handlers under the compiler-style names that the merged thunks
 * (ActionDispatcher, ScreenActionThunk, SynthSettingHandler, …) call. Where a piece holds the
 * body, the handler hands on to it; the screen calls the rest. Each returns Unit
 * as an object, because the thunks return what it gives.
 */
package io.github.ralvetix.app

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue
import io.github.ralvetix.audio.Dsp
import io.github.ralvetix.expressive.Emotion

/** The dictionary field. */
internal object `SynthScreenKt$SynthScreen$10` {
    /**
     * The dictionary dialog's text field hands each new text and its state to
     * SynthScreenTextFieldContent.onTextChanged, and this returns whatever that gives back.
     */
    @JvmStatic fun onValueChange(s: MutableState<String>, v: String): Any = SynthScreenTextFieldContent.onTextChanged(s, v)
}

/** The voice field and its menu. */
internal object `SynthScreenKt$SynthScreen$3$1$2` {
    /**
     * The dropdown's dismiss request is passed on with the menu's expanded flag. SynthScreen reads
     * the same flag when it composes ExposedDropdownMenuBox.
     */
    @JvmStatic fun onDismissDropdown(expanded: MutableState<Boolean>): Any =
        VoiceDropdownMenuBoxContent.onDismissDropdown(expanded)

    /** The read-only field's onValueChange: nothing to do. */
    @JvmStatic fun onQueryChanged(text: String): Any = Unit
}

internal object `SynthScreenKt$SynthScreen$3$1$2$5` {
    /**
     * The go-to-voices action and the menu flag are passed together, so VoiceDropdownMenu can
     * close the menu around the navigation.
     */
    @JvmStatic fun onActionClick(onGo: () -> Unit, expanded: MutableState<Boolean>): Any =
        VoiceDropdownMenu.dismissAndRunGoVoices(onGo, expanded)

    /**
     * The picked voice, Settings, the screen's voiceId state and the menu flag all go to
     * selectVoice, which decides what is stored and whether the menu closes.
     */
    @JvmStatic fun onVoiceSelected(info: VoiceInfo, settings: Settings, voiceId: MutableState<String?>, expanded: MutableState<Boolean>): Any =
        VoiceDropdownMenu.selectVoice(info, settings, voiceId, expanded)
}

/** The script row. */
internal object `SynthScreenKt$SynthScreen$3$1$5$1$2` {
    /**
     * This flag is the one SynthScreen checks as confirmClear.value to show the clear AlertDialog.
     */
    @JvmStatic fun showConfirmClear(confirm: MutableState<Boolean>): Any = FlowRowActions.showConfirmClear(confirm)

    /** Paste: appends the clipboard text. */
    @JvmStatic fun previewText(clipboard: ClipboardManager, model: MainViewModel, field: TextFieldValue): Any =
        FlowRowActions.pasteFromClipboard(clipboard, model, field)
}

/** The delivery settings: the section, the dictionary button, reset and one setter per slider or switch. */
internal object `SynthScreenKt$SynthScreen$3$1$6` {
    /**
     * The header row of the settings section calls this on every click, so each click flips the
     * flag that isSettingsShown reads.
     */
    @JvmStatic fun toggleShowSettings(shown: MutableState<Boolean>): Any { shown.value = !shown.value; return Unit }
    /**
     * Opening the dialog changes the key of SynthScreen's dictText remember. The field therefore
     * reloads settings.dictionaryText each time it opens.
     */
    @JvmStatic fun showSettingsDialog(showDict: MutableState<Boolean>): Any { showDict.value = true; return Unit }

    /** "기본값으로": the default delivery, without a picked background file. */
    @JvmStatic fun resetDeliverySettings(settings: Settings, delivery: MutableState<DeliverySettings>, bgUri: MutableState<Uri?>): Any {
        // The picked URI lives only in screen state, so clearing it here is enough to drop the
        // background file.
        setBgUri(bgUri, null)
        // A fresh DeliverySettings() replaces every delivery field at once, in the screen state
        // and in Settings, through updateSettings.
        return updateSettings(settings, delivery, DeliverySettings())
    }

    /**
     * Each setter copies the current delivery with one field changed and stores the result in both
     * places. For example, setTempo with 1.2 changes only tempo, and every other field keeps its
     * value.
     */
    @JvmStatic fun setMastering(s: MutableState<DeliverySettings>, settings: Settings, v: Boolean): Any = set(settings, s) { copy(mastering = v) }
    @JvmStatic fun setIntensity(s: MutableState<DeliverySettings>, settings: Settings, v: Float): Any = set(settings, s) { copy(intensity = v) }
    @JvmStatic fun setTempo(s: MutableState<DeliverySettings>, settings: Settings, v: Float): Any = set(settings, s) { copy(tempo = v) }
    @JvmStatic fun setPauseScale(s: MutableState<DeliverySettings>, settings: Settings, v: Float): Any = set(settings, s) { copy(pauseScale = v) }
    /**
     * The slider in SynthScreen offers -40..-6 dB; this setter stores the value it receives as is.
     */
    @JvmStatic fun setBackgroundDb(s: MutableState<DeliverySettings>, settings: Settings, v: Float): Any = set(settings, s) { copy(backgroundDb = v) }
    @JvmStatic fun setEmotionRouting(s: MutableState<DeliverySettings>, settings: Settings, v: Boolean): Any = set(settings, s) { copy(emotionRouting = v) }
    @JvmStatic fun setWet(s: MutableState<DeliverySettings>, settings: Settings, v: Float): Any = set(settings, s) { copy(wet = v) }
    /**
     * The pitch slider in SynthScreen offers -6..6; the setter does no range check of its own.
     */
    @JvmStatic fun setPitch(s: MutableState<DeliverySettings>, settings: Settings, v: Float): Any = set(settings, s) { copy(pitch = v) }
    @JvmStatic fun setAutoEmotion(s: MutableState<DeliverySettings>, settings: Settings, v: Boolean): Any = set(settings, s) { copy(autoEmotion = v) }
    @JvmStatic fun setUseTuning(s: MutableState<DeliverySettings>, settings: Settings, v: Boolean): Any = set(settings, s) { copy(useTuning = v) }
    @JvmStatic fun setRecreateEnv(s: MutableState<DeliverySettings>, settings: Settings, v: Boolean): Any = set(settings, s) { copy(recreateEnv = v) }

    /** The HQ switch: AppGraph.engine() takes the HQ decoder when this is on and the file is there. */
    @JvmStatic fun setHighQualityDecoder(hq: MutableState<Boolean>, settings: Settings, v: Boolean): Any {
        // The screen state is written so the switch redraws, and the Settings write keeps the
        // choice for later sessions.
        hq.value = v
        settings.highQualityDecoder = v
        return Unit
    }

    /**
     * Because set is inline, each setter's change lambda is inlined rather than allocated. change
     * runs with the current delivery as its receiver, so a plain copy(...) builds the new value.
     */
    private inline fun set(settings: Settings, s: MutableState<DeliverySettings>, change: DeliverySettings.() -> DeliverySettings): Any {
        updateSettings(settings, s, currentDelivery(s).change())
        return Unit
    }
}

/** The chip rows. */
internal object `SynthScreenKt$SynthScreen$3$1$6$1$2` {
    /**
     * This uses SynthScreenKt's reader and updater, which reduce to currentDelivery and
     * updateSettings, so an emotion chip saves just as the set helper does.
     */
    @JvmStatic fun selectEmotion(emotion: Emotion, s: MutableState<DeliverySettings>, settings: Settings): Any =
        SynthScreenKt.`SynthScreen$upd`(settings, s, SynthScreenKt.`SynthScreen$lambda$27`(s).copy(emotion = emotion))
}

internal object `SynthScreenKt$SynthScreen$3$1$6$1$10` {
    @JvmStatic fun selectRoom(room: Dsp.Room, s: MutableState<DeliverySettings>, settings: Settings): Any =
        RoomChipsContent.roomClickAction(room, s, settings)
}

internal object `SynthScreenKt$SynthScreen$3$1$6$1$12` {
    @JvmStatic fun selectState(state: Dsp.State, s: MutableState<DeliverySettings>, settings: Settings): Any =
        StateChipsContent.stateClickAction(state, s, settings)
}

internal object `SynthScreenKt$SynthScreen$3$1$6$1$13` {
    @JvmStatic fun selectTone(tone: Dsp.Tone, s: MutableState<DeliverySettings>, settings: Settings): Any =
        ToneChipsContent.toneClickAction(tone, s, settings)
}

internal object `SynthScreenKt$SynthScreen$3$1$6$1$14` {
    /**
     * Both the preset name and the URI state go to the chip action, so choosing a preset can also
     * clear a picked file.
     */
    @JvmStatic fun onItemClick(background: String, bgUri: MutableState<Uri?>, s: MutableState<DeliverySettings>, settings: Settings): Any =
        BackgroundChipsContent.backgroundClickAction(background, bgUri, s, settings)

    /**
     * The launcher is the screen's OpenDocument picker; its result callback in SynthScreen stores
     * the chosen URI.
     */
    @JvmStatic fun openMediaPicker(launcher: ActivityResultLauncher<Array<String>>): Any = BackgroundChipsContent.openMediaPicker(launcher)
}

internal object `SynthScreenKt$SynthScreen$3$1$6$1$18` {
    /**
     * The chip action receives both Settings and the Int state, so it can store the bitrate in
     * each.
     */
    @JvmStatic fun bitrateClickAction(bitrate: Int, settings: Settings, s: MutableIntState): Any =
        BitrateChipsContent.bitrateClickAction(bitrate, settings, s)
}

internal object `SynthScreenKt$SynthScreen$3$1$6$1$20` {
    @JvmStatic fun selectMode(mode: PerformanceMode, settings: Settings, s: MutableState<PerformanceMode>): Any {
        // The screen state is written first so the chips redraw, and then the mode is saved to
        // Settings.
        SynthScreenKt.`SynthScreen$lambda$34`(s, mode)
        settings.performanceMode = mode
        return Unit
    }
}

/** The preview button: the script spoken with the chosen voice and delivery. */
internal object `SynthScreenKt$SynthScreen$3$2` {
    @JvmStatic fun onClick(vm: MainViewModel, field: TextFieldValue, voiceId: MutableState<String?>, delivery: MutableState<DeliverySettings>): Any {
        // The voice id may be null when nothing is picked; it is passed on unchanged, along with
        // the current script text and delivery.
        vm.preview(field.text, voiceId.value, delivery.value)
        return Unit
    }
}

/** The clear dialog. */
internal object `SynthScreenKt$SynthScreen$5` {
    /**
     * The confirm button passes the view model and the dialog flag together, so clearScript can
     * both clear the script and close the dialog.
     */
    @JvmStatic fun onClick(vm: MainViewModel, confirm: MutableState<Boolean>): Any = ClearScriptContent.clearScript(vm, confirm)
}

internal object `SynthScreenKt$SynthScreen$6` {
    @JvmStatic fun dismissConfirm(confirm: MutableState<Boolean>): Any = DismissConfirmContent.dismissConfirm(confirm)
}

/** The dictionary dialog. */
internal object `SynthScreenKt$SynthScreen$8` {
    /**
     * The package-qualified call reaches the top-level saveDictionary, not this object's own
     * method of the same name.
     */
    @JvmStatic fun saveDictionary(settings: Settings, text: MutableState<String>, shown: MutableState<Boolean>): Any =
        io.github.ralvetix.app.saveDictionary(settings = settings, text = text, showDict = shown)
}

internal object `SynthScreenKt$SynthScreen$9` {
    /**
     * The dismiss button closes the dictionary dialog without saving; dictText is rebuilt from
     * Settings the next time it opens.
     */
    @JvmStatic fun hideDictionary(shown: MutableState<Boolean>): Any = HideDictionaryContent.hideDictionary(shown)
}
