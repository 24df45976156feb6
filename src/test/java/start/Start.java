package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import preferences.store.ApiManager;
import ui.BaseApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the manifest's launcher activity with its Application under
 * Robolectric, prints the view tree, saves target/screen.png, then hands each page command
 * (-Dcommands, space-separated URLs) to the web shell's WebViewClient and prints what came back.
 * The app's server setting points at 127.0.0.1:8087 on this machine (the backend stand-in's port).
 */
public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Points the app's server setting (custom server and admin web) at this machine. */
    public static void useLocalServer(Application app, String server) {
        ApiManager apiManager = ((BaseApplication) app).eventComponent.getStore();
        apiManager.putString("custom_server_api", server);
        apiManager.putString("custom_web_api", "http://" + server);
        apiManager.switchServer("custom");
    }

    /** Robolectric's WebView keeps only the last script: this one keeps each answer the page gets. */
    @Implements(WebView.class)
    public static class PageAnswers extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PageAnswers.class)
    public static final class Run {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            useLocalServer(app, "127.0.0.1:8087");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getName() + " view tree");
            System.out.print(tree(root, ""));
            saveScreen(root, new File("target/screen.png"));
            WebViewFragment web = findWebFragment((FragmentActivity) activity);
            String commands = System.getProperty("commands", "").trim();
            if (web == null || commands.isEmpty()) {
                return;
            }
            ShadowWebView shadowWeb = shadowOf(web.webView);
            List<String> answers = ((PageAnswers) shadowWeb).scripts;
            for (String url : commands.split("\\s+")) {
                String loadedBefore = shadowWeb.getLastLoadedUrl();
                int answersBefore = answers.size();
                List<Fragment> dialogsBefore = dialogs((FragmentActivity) activity);
                Dialog dialogBefore = ShadowDialog.getLatestDialog();
                String toastBefore = ShadowToast.getTextOfLatestToast();
                List<String> treeBefore = Arrays.asList(tree(root, "").split("\n"));
                ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                String clipBefore = String.valueOf(clipboard.getPrimaryClip());
                boolean handled;
                try {
                    handled = shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web.webView, url);
                } catch (RuntimeException e) {
                    System.out.println("== " + url + " -> the app threw " + e);
                    continue;
                }
                // Background work (the backend, the advertising id, an ad's media) posts its answer back:
                // wait until the page gets one or a screen is started, the main looper's clock running
                // meanwhile (ad networks answer after a delay).
                for (int i = 0; i < 150 && answers.size() == answersBefore
                        && shadowOf(app).peekNextStartedActivity() == null; i++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(100);
                }
                ShadowLooper.idleMainLooper();
                System.out.println("== " + url + " -> handled: " + handled);
                for (String script : answers.subList(answersBefore, answers.size())) {
                    System.out.println("  javascript: " + script);
                }
                if (shadowWeb.getLastLoadedUrl() != null && !shadowWeb.getLastLoadedUrl().equals(loadedBefore)) {
                    System.out.println("  loadUrl: " + shadowWeb.getLastLoadedUrl());
                }
                if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toastBefore)) {
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
                if (!String.valueOf(clipboard.getPrimaryClip()).equals(clipBefore)) {
                    System.out.println("  clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
                }
                for (String line : tree(root, "").split("\n")) {
                    if (!treeBefore.contains(line)) {
                        System.out.println("  view now: " + line.trim());
                    }
                }
                Intent started;
                while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                    System.out.println("  activity started: " + started + " extras " + started.getExtras());
                }
                for (Fragment dialog : dialogs((FragmentActivity) activity)) {
                    if (!dialogsBefore.contains(dialog)) {
                        System.out.println("  dialog shown: " + dialog.getClass().getName() + " " + dialog.getArguments());
                    }
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != dialogBefore) {
                    System.out.println("  window dialog shown: " + dialog.getClass().getName());
                }
            }
        }
    }

    static WebViewFragment findWebFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebViewFragment) {
                return (WebViewFragment) fragment;
            }
        }
        return null;
    }

    static List<Fragment> dialogs(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                out.add(fragment);
            }
            for (Fragment child : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (child instanceof DialogFragment) {
                    out.add(child);
                }
            }
        }
        return out;
    }

    static String tree(View view, String indent) {
        String id = view.getId() != View.NO_ID && view.getResources() != null ? idName(view) : "";
        String extra = view instanceof WebView ? " url=" + shadowOf((WebView) view).getLastLoadedUrl() : "";
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x"
                + view.getHeight() + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " gone" : " invisible")
                + (view.isEnabled() ? "" : " disabled") + extra + "\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(tree(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return " #" + view.getId();
        }
    }

    static void saveScreen(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + file.getPath());
    }
}
