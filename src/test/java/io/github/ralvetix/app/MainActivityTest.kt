package io.github.ralvetix.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /** Also the README's start command: it leaves target/screens/start.{txt,png}. */
    @Test
    fun startsOnRootTabs() {
        val app = AppHost.start()
        AppHost.dump(app, "start")
        val texts = AppHost.texts(app)
        for (tab in listOf("합성", "목소리", "보관함", "정보")) assertTrue("$tab in $texts", tab in texts)
    }
}
