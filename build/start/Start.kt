/*
 * Runs one app component under Robolectric from command-line arguments and reports the screen that
 * results. Start.main passes the arguments through a system property to StartRun, which JUnit runs
 * inside Robolectric's environment, and the process exit code follows the test result. StartRun
 * builds an Intent for the named component or the launcher component and starts it according to
 * its kind. It then performs each --step in order, lets simulated time pass and follows any
 * activities the app starts. The fields current, editor and ime carry the foreground activity and
 * any input method state from step to step, and into the final printout of texts, toasts and
 * notifications and the PNG screenshot.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.KeyboardView
import android.os.Binder
import android.os.IBinder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (see README): runs one component of the app under Robolectric, then prints
 * what is on the screen and writes a screenshot.
 *
 * Arguments: [component class name, or nothing for the launcher activity] then, in any order,
 * Intent extras `key=value` (String), `key:bool=true`, `key:int=3`, and steps run in order:
 * `--wait=SECONDS`, `--tap=VIEW_ID_NAME`, `--type=VIEW_ID_NAME:TEXT`, `--speak=TEXT` (the speech
 * recogniser's answer to the last request), `--pick=FILE` (the picker's answer: that file),
 * `--open=ACTIVITY_CLASS` (starts that activity, e.g. after a receiver), `--back`, `--key=LABEL`
 * (an input method's key), `--keys=TEXT` (the key of each character in turn). An input method
 * types into an EditText of an activity of its own (the editor).
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // The run happens in Robolectric's own class loader, so the arguments go by a property.
        System.setProperty("start.args", args.filter { it.isNotBlank() && it != "true" }.joinToString("\u0000"))
        // Runs StartRun's single test method. Each failure's stack trace is printed, and the exit
        // status is 0 only when the run succeeded.
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * A one-test class, so that RobolectricTestRunner sets up the Android environment. Native graphics
 * mode makes drawing into a Bitmap produce real pixels for the screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    /**
     * Splits on the NUL character that main joined with, so arguments may hold spaces, commas or
     * '='. Empty pieces are dropped, including the single piece that an unset property gives.
     */
    private val args = System.getProperty("start.args", "").split('\u0000').filter { it.isNotEmpty() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The activity now on screen. Starting, opening or following an activity replaces it, and
     * --back, --speak, --pick, --swipe and report read it.
     */
    private var current: Activity? = null
    /**
     * Set only when an input method is started: the editor it types into, and the service itself.
     * report uses them to choose the input method's window as the screen.
     */
    private var editor: EditText? = null
    private var ime: InputMethodService? = null

    @Test
    fun run() {
        // Only when no translate base URL is given is a StandInServer started, and both the
        // translate and dictionary URLs point at it. A given URL leaves both properties as they
        // are.
        if (System.getProperty("translate.base.url") == null) {
            val server = StandInServer.start(0)
            System.setProperty("translate.base.url", server.baseUrl())
            System.setProperty("dictionary.base.url", server.baseUrl())
            println("stand-in services at ${server.baseUrl()}")
        }
        // the person at the screen allows what the app asks for
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // Grants every permission the manifest requests. A package that requests none gives null,
        // hence the empty array.
        shadowOf(context as android.app.Application).grantPermissions(*(requested ?: emptyArray()))
        // The component is the first argument that is neither a step nor an extra. With `ui.Main
        // lang=de --tap=go` that is ui.Main; with only `lang=de --tap=go` the launcher intent is
        // used.
        val name = args.firstOrNull { !it.startsWith("--") && !it.contains('=') }
        // The !! fails when the package has no launcher activity and no component was named.
        val intent = if (name == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent().setClassName(context, name)
        args.filter { !it.startsWith("--") && it.contains('=') }.forEach { addExtra(intent, it) }
        // The class comes from the intent's component, so a launcher intent and a named class take
        // the same path.
        val cls = Class.forName(intent.component!!.className)
        println("start ${cls.name}")
        // InputMethodService is checked before Service, because an input method is also a Service
        // and would otherwise only be created and given a start command.
        when {
            InputMethodService::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                startInputMethod(cls as Class<InputMethodService>, intent)
            }
            // setup() takes the activity through create, start and resume and makes its window
            // visible.
            Activity::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                current = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            }
            // The service is created and gets one start command with flags 0 and start id 1.
            // current stays null, so steps that need an activity need --open first.
            Service::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(cls as Class<Service>, intent).create().startCommand(0, 1)
            }
            // The receiver is built with its no-argument constructor and gets the intent directly
            // on this thread, without registration.
            BroadcastReceiver::class.java.isAssignableFrom(cls) ->
                (cls.getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, intent)
            else -> throw IllegalArgumentException("${cls.name} is no activity, service or receiver")
        }
        // One simulated second lets work posted during startup run before the first step.
        settle(1)
        for (step in args.filter { it.startsWith("--") }) {
            println("step $step")
            // value is the text after the first '=', or empty when there is none, as for --back.
            // So `--type=query:a=b` types `a=b` into the view with id query.
            val value = step.substringAfter('=', "")
            when (step.substringBefore('=')) {
                "--wait" -> settle(value.toLong())
                "--tap" -> view(value).performClick()
                "--type" -> (view(value.substringBefore(':')) as EditText).setText(value.substringAfter(':'))
                "--speak" -> speak(value)
                "--pick" -> pick(value)
                "--open" -> {
                    // The opened activity replaces current. The earlier one is not finished.
                    @Suppress("UNCHECKED_CAST")
                    current = Robolectric.buildActivity(Class.forName(value) as Class<Activity>,
                        Intent().setClassName(context, value)).setup().get()
                }
                "--back" -> current?.onBackPressed()
                "--swipe" -> find(current!!.window.decorView, ViewPager::class.java)!!.let { it.currentItem = it.currentItem + 1 }
                "--key" -> tapKey(value)
                "--keys" -> value.forEach { tapKey(it.toString()) }
                else -> throw IllegalArgumentException("unknown step $step")
            }
            // Key presses follow one another closely (two shift presses within 0.3 s lock caps).
            if (!step.startsWith("--key")) settle(1)
        }
        // Key steps skip the settle that follows other steps. So a run that ends in --key or
        // --keys settles once here, and the last key's effect shows in the report.
        if (args.lastOrNull { it.startsWith("--") }?.startsWith("--key") == true) settle(1)
        report()
    }

    /** As on a phone: an editor has the focus, the input method starts on it and shows its window. */
    private fun startInputMethod(cls: Class<InputMethodService>, intent: Intent) {
        // A plain Activity hosts a lone focused EditText, which plays the app that the user types
        // into.
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        val text = EditText(host.get())
        host.get().setContentView(text)
        text.requestFocus()
        // Only the package name is set here. The EditText fills in the rest of the EditorInfo when
        // it creates its InputConnection.
        val info = EditorInfo().apply { packageName = context.packageName }
        val connection = text.onCreateInputConnection(info)
        // The service is only created, not started with a command.
        val service = Robolectric.buildService(cls, intent).create().get()
        // Gives the input method's window a fresh Binder as its token, through its private field
        // and method, so that showWindow can add the window.
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(service, "mWindow"), "setToken",
            ClassParameter.from(IBinder::class.java, Binder()))
        // The hidden doStartInput binds the service to the editor's connection and info. false
        // marks a fresh start rather than a restart.
        ReflectionHelpers.callInstanceMethod<Any>(service, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection), ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        service.showWindow(true)
        host.windowFocusChanged(true)
        current = host.get()
        editor = text
        ime = service
    }

    /**
     * Taps the input method's key labelled [label] (or, for a key with no label, with that code):
     * a KeyboardView's key, else a key view with that text; else a shown list item with that text.
     */
    private fun tapKey(label: String) {
        // Window roots are searched newest first, so the input method's window is checked before
        // the host activity.
        val roots = windowViews()
        val board = roots.firstNotNullOfOrNull { find(it, KeyboardView::class.java) }
        // A key matches by its label. An unlabelled key matches by its first code, so "32" finds
        // an unlabelled key whose codes start with 32.
        val key = board?.keyboard?.keys?.firstOrNull { it.label?.toString() == label || (it.label == null && it.codes[0].toString() == label) }
        if (board != null && key != null) {
            // Key positions are relative to the keyboard's content, so padding is added to the
            // key's centre. A key at x 40 with width 80 and left padding 8 is touched at x 88.
            val x = (key.x + key.width / 2 + board.paddingLeft).toFloat()
            val y = (key.y + key.height / 2 + board.paddingTop).toFloat()
            val time = SystemClock.uptimeMillis()
            // Down, then up 50 ms later, sent straight to the KeyboardView's onTouchEvent.
            board.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            board.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            return
        }
        // Without a matching KeyboardView key, the first shown non-editor TextView whose text is
        // exactly the label is touched.
        val keyView = roots.firstNotNullOfOrNull { findLabel(it, label) }
        if (keyView != null) {
            val time = SystemClock.uptimeMillis()
            // A touch at (1, 1) lands inside the view. The main looper is then idled, because a
            // View posts its click on touch up.
            keyView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            keyView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        // As the last resort, the first shown list that has an item whose toString equals the
        // label is used. If nothing matches anywhere, the step fails.
        val list = roots.mapNotNull { find(it, AbsListView::class.java) }
            .firstOrNull { l -> (0 until l.count).any { l.getItemAtPosition(it).toString() == label } }
            ?: throw IllegalStateException("no key $label")
        val position = (0 until list.count).first { list.getItemAtPosition(it).toString() == label }
        // getChildAt counts from the first visible row: item 7 with row 5 first is child 2.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
    }

    /** A key drawn as a text view (not an editor) with that label, in an input method's window. */
    private fun findLabel(view: View, label: String): View? = when {
        // Hidden views and their whole subtrees are skipped. The search is depth first and returns
        // the first match in child order.
        !view.isShown -> null
        // EditTexts are left out, so the editor's own text never counts as a key.
        view is TextView && view !is EditText && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findLabel(view.getChildAt(it), label) }
        else -> null
    }

    /** Every window's root view, newest first: activities, dialogs, popups, an input method's window. */
    private fun windowViews(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").reversed()

    /**
     * Same depth-first search over shown views as findLabel, but it matches by class. A shown view
     * of the type is returned before its children are searched.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        !view.isShown -> null
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * `count:int=3` puts the int 3 under count, and `on:bool=yes` puts false, since only "true"
     * (in any letter case) is true. `name=a=b` puts the String "a=b"; a non-number after :int
     * fails.
     */
    private fun addExtra(intent: Intent, arg: String) {
        val key = arg.substringBefore('=')
        val value = arg.substringAfter('=')
        when {
            key.endsWith(":bool") -> intent.putExtra(key.removeSuffix(":bool"), value.toBoolean())
            key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
            else -> intent.putExtra(key, value)
        }
    }

    /** Lets simulated time pass, with short real pauses for the work of background threads. */
    private fun settle(seconds: Long) {
        // Ten rounds per simulated second. Each round advances the main looper's clock by 100 ms
        // and runs what is due, then sleeps 20 ms of real time. --wait=3 gives 30 rounds: 3
        // simulated seconds and about 0.6 real seconds. Zero seconds gives no rounds.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Activities started during the wait are followed only after it ends.
        followStartedActivities()
    }

    private fun followStartedActivities() {
        // Nothing is followed while there is no current activity.
        val activity = current ?: return
        while (true) {
            // Takes the next start recorded by the activity, else the one recorded by the
            // application. When both are empty, the loop ends.
            val started = shadowOf(activity).nextStartedActivity ?: shadowOf(context as android.app.Application).nextStartedActivity ?: return
            val className = started.component?.className
            // A class that cannot be loaded, or an intent with no component, is printed as an
            // intent instead of being started.
            val cls = className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (cls != null && Activity::class.java.isAssignableFrom(cls)) {
                println("-> started $className")
                @Suppress("UNCHECKED_CAST")
                current = Robolectric.buildActivity(cls as Class<Activity>, started).setup().get()
                // Recurses on the new current activity, so a chain of starts is followed to its
                // end.
                return followStartedActivities()
            }
            println("-> intent ${started.action ?: ""} ${started.extras?.keySet()?.associateWith { started.extras?.get(it) } ?: ""}")
        }
    }

    /** Answers the last speech request: a recogniser activity asked for a result, else the in-app SpeechRecognizer. */
    private fun speak(text: String) {
        // Takes the activity's pending for-result starts off the queue until one asks for speech
        // recognition. Any starts before that one are removed too.
        val activity = current
        val request = activity?.let { generateSequence { shadowOf(it).nextStartedActivityForResult }
            .firstOrNull { r -> r.intent.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH } }
        if (request != null) {
            val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text))
            // Delivers RESULT_OK with the text as the only result to the activity's
            // onActivityResult for that request.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
            return
        }
        // Without such a request, the most recently created SpeechRecognizer gets onResults with
        // the text. With neither, the step fails.
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer() ?: throw IllegalStateException("nothing asked for speech")
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        shadowOf(recognizer).triggerOnResults(results)
    }

    /**
     * Answers the next for-result start, whatever it asked for, with a file URI. A relative path
     * resolves against the working directory.
     */
    private fun pick(path: String) {
        val activity = current ?: throw IllegalStateException("no activity")
        val request = shadowOf(activity).nextStartedActivityForResult
            ?: throw IllegalStateException("nothing asked for a file")
        val data = Intent().setData(Uri.fromFile(File(path).absoluteFile))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    private fun view(idName: String): View {
        // getIdentifier gives 0 for an unknown name, which fails the step.
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        require(id != 0) { "no view id $idName" }
        // Search order is a showing dialog, then the current activity, then every window newest
        // first. The first visible match wins, so a dialog's view beats an activity's view with
        // the same id.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, current?.window?.decorView) + windowViews()
        return roots.firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
            ?: throw IllegalStateException("no visible view $idName")
    }

    private fun report() {
        // an input method's window is a dialog too; it shows while its editor is the screen
        val typing = editor?.takeIf { it.context === current }
        // The input method's own window is excluded, so it is not reported as a dialog.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== ime?.window }
        // The screen is a showing dialog, else the input method's window while its editor's
        // activity is current, else the current activity's window.
        val root = dialog?.window?.decorView ?: typing?.let { ime?.window?.window?.decorView } ?: current?.window?.decorView
        println("== screen: ${current?.javaClass?.name ?: "(no activity)"}${if (dialog != null) " + dialog" else ""}")
        typing?.let { println("editor: ${it.text}") }
        root?.let { printTexts(it) }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        // Each notification is printed as its title and text extras.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        notifications.forEach { n ->
            println("notification: ${n.extras.getCharSequence("android.title")} / ${n.extras.getCharSequence("android.text")}")
        }
        // The path comes from start.out and defaults to screen.png in the working directory.
        // Without a root, no screenshot is written.
        root?.let { screenshot(it, File(System.getProperty("start.out", "screen.png"))) }
    }

    /**
     * Prints the text of each shown TextView that is not blank, depth first, so buttons and
     * editors are included.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun screenshot(root: View, file: File) {
        // A root that has not been laid out (width or height 0) is drawn at 480 by 800.
        val width = if (root.width > 0) root.width else 480
        val height = if (root.height > 0) root.height else 800
        // The root is measured and laid out again at exactly that size before drawing, so the
        // bitmap matches the layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
