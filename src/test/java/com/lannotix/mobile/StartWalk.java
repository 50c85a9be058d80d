package com.lannotix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import localserver.LocalServer;
import stubs.sso.SsoServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the manifest's Application and launcher activity in
 * Robolectric, then walks the steps of -Dwalk (comma separated): a text on screen to click (a tab,
 * a menu entry, a button, on a view or a Compose screen, or a Compose test tag), "label=value" to type into a
 * field, "log-in" to log in as a registered user, or the id name of a navigation destination or action (a route). For the
 * start and after each step it prints the destination and the texts that the screen shows, and draws the screen
 * into target/walk-N.png (native graphics, the walk alone).
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void walk() throws Exception {
        Activity activity = start();
        show(activity, 0, "start");
        String walk = System.getProperty("walk", "");
        int n = 1;
        for (String step : walk.split(",")) {
            if (step.trim().isEmpty()) continue;
            step(activity, step.trim());
            show(activity, n++, step.trim());
        }
    }

    /**
     * The local server and the stand-ins (stubs/stubs) of the services that the app's screens call, each empty: the app's
     * clients take the address when the Application starts. The notifications hub's front comes first, so that every
     * client takes its address: it serves the hub's socket and pipes every other connection to the local server. Not
     * the mobile ID SDK's, since nothing starts that SDK.
     */
    @BeforeClass
    public static void server() {
        LocalServer.INSTANCE.start();
        stubs.cnh.CnhServer.INSTANCE.register();
        SsoServer.INSTANCE.register();
        stubs.settings.SettingsServer.INSTANCE.register();
        stubs.avalon.AvalonServer.INSTANCE.register();
        stubs.checkin.CheckInServer.INSTANCE.register();
        stubs.faces.FacesServer.INSTANCE.register();
        stubs.payment.PaymentServer.INSTANCE.register();
        stubs.brirazolite.BriraZoLiteServer.INSTANCE.register();
        stubs.home.HomeServer.INSTANCE.register();
        stubs.wallet.WalletServer.INSTANCE.register();
        stubs.life.LifeServer.INSTANCE.register();
        stubs.chat.ChatServer.INSTANCE.register();
        stubs.bigrewards.BigRewardsServer.INSTANCE.register();
        stubs.cards.CardServer.INSTANCE.register();
        stubs.creditaccount.CreditAccountServer.INSTANCE.register();
        stubs.currency.CurrencyServer.INSTANCE.register();
        stubs.countrylisting.CountryStatesServer.INSTANCE.register();
        stubs.favourites.FavouritesServer.INSTANCE.register();
        stubs.featurediscovery.FeatureDiscoveryServer.INSTANCE.register();
        stubs.feedback.FeedbackServer.INSTANCE.register();
        stubs.galmero.GalmeroServer.INSTANCE.register();
        stubs.pwa.PwaServer.INSTANCE.register();
        stubs.teltezo.TelteZoServer.INSTANCE.register();
        stubs.universalsearch.UniversalSearchServer.INSTANCE.register();
    }

    /** A registered user logs in on the login page with a mobile number and the one-time code; the main tabs show. */
    public static void logIn(Activity activity) throws InterruptedException {
        register("");
        // The login page may still be on its way after the splash: the field is typed into once it shows.
        assertTrue("no field labelled Mobile number",
                until(() -> ComposeWalk.INSTANCE.type(activity.getWindow().getDecorView(), "Mobile number", "123456789")));
        step(activity, "Login");
        assertTrue(until(() -> texts(activity).contains("pin_input_0")));
        String code = SsoServer.INSTANCE.getLastOtp().get("+60123456789");
        for (int i = 0; i < code.length(); i++) step(activity, "pin_input_" + i + "=" + code.charAt(i));
        step(activity, "verify_otp_submit_button");
        NavController main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment);
        assertTrue(until(() -> main.getCurrentDestination().getId() == R.id.mainFragment));
    }

    /** Signs up the user that logIn logs in, with the JSON members [extra] adds (",\"loyaltyId\":..."): its id; null when signed up already. */
    public static String register(String extra) {
        JsonElement id = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(SsoServer.INSTANCE.handle("POST", "users",
                java.util.Collections.emptyMap(), "{\"username\":\"ana@example.com\",\"password\":\"secret123\",\"firstName\":\"Ana\","
                + "\"lastName\":\"Lim\",\"mobilePhone\":\"60123456789\"" + extra + "}").getBody())).get("id");
        return id == null ? null : JsonElementKt.getJsonPrimitive(id).getContent();
    }

    private static Object providersStarted; // the Application whose providers start() created

    /** Starts the launcher activity that the manifest names, and lets the splash finish. */
    public static Activity start() throws Exception {
        // A device has an id; Robolectric's settings hold none until one is put.
        android.provider.Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "robolectric");
        // Animations off, as on a test device: endless loaders would otherwise recompose every frame of the idle time.
        android.provider.Settings.Global.putFloat(ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Frames come at the display's pace as the clock moves, as on a device: a screen that asks for a frame on every
        // frame (a popup following its anchor) would otherwise move the clock frame by frame without end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The system creates the manifest's content providers when the app starts, once; Robolectric leaves that to the test.
        if (providersStarted != ApplicationProvider.getApplicationContext()) {
            providersStarted = ApplicationProvider.getApplicationContext();
            android.content.pm.ProviderInfo[] providers = ApplicationProvider.getApplicationContext().getPackageManager()
                    .getPackageInfo(ApplicationProvider.getApplicationContext().getPackageName(),
                            android.content.pm.PackageManager.GET_PROVIDERS).providers;
            for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider);
            }
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        List<ResolveInfo> found = ApplicationProvider.getApplicationContext().getPackageManager()
                .queryIntentActivities(main, 0);
        // The launcher entry is an alias (the app's icon switch enables one of them): it starts its target activity.
        android.content.pm.ActivityInfo entry = found.get(0).activityInfo;
        Class<? extends Activity> launcher = Class.forName(entry.targetActivity != null ? entry.targetActivity : entry.name)
                .asSubclass(Activity.class);
        // An uncaught exception ends the app (its crash reporter exits the JVM): here it fails the test instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        settle();
        // The splash's set-up runs off the main thread; it ends on its own or through its error handler.
        poll(() -> {
            NavController nav = navController(activity);
            return nav != null && nav.getCurrentDestination().getId() != R.id.splashFragment;
        });
        return activity;
    }

    /** A link that reaches the running app (a notification, another app): it comes as a new intent. */
    public static void deepLink(Activity activity, String link) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(activity, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)));
    }

    /** Lets the app run until [done] holds (work off the main thread, a server's answer), for at most 20 s. */
    public static boolean until(java.util.function.BooleanSupplier done) throws InterruptedException {
        if (!poll(done)) return false;
        settle();
        return true;
    }

    /** Idles the app until [done] holds, for at most 20 s of real time; false when it never did. */
    private static boolean poll(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The sandbox's clock is the looper's, which each idle moves on by a second: the wait counts its real sleeps, so
        // that work off the main thread on a busy machine has the same time.
        for (int waited = 0; !done.getAsBoolean(); waited += 50) {
            if (waited > 20_000) return false;
            idle();
            Thread.sleep(50);
        }
        return true;
    }

    /** Runs what the main looper holds, and the delayed work of the next seconds. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
        }
        ShadowLooper.idleMainLooper(0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static volatile Throwable crash;

    /** One second of the main looper, then the layout of the Compose screens in the windows shown. */
    static void idle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        if (crash != null) throw new AssertionError("the app crashed", crash);
        ComposeWalk.INSTANCE.layout();
    }

    static void step(Activity activity, String step) throws InterruptedException {
        if (step.equals("log-in")) {
            logIn(activity);
            return;
        }
        View root = activity.getWindow().getDecorView();
        View target = find(root, step);
        int equals = step.indexOf('=');
        if (equals > 0) {
            if (!ComposeWalk.INSTANCE.type(root, step.substring(0, equals), step.substring(equals + 1))) {
                throw new IllegalArgumentException("no field labelled " + step.substring(0, equals));
            }
        } else if (target != null) {
            tap(target);
        } else if (!ComposeWalk.INSTANCE.click(root, step)) {
            int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
            NavController nav = navController(activity);
            if (id == 0 || nav == null) {
                throw new IllegalArgumentException("no text, destination or action named " + step);
            }
            nav.navigate(id);
        }
        settle();
    }

    /** Taps [view], or the clickable view that holds it (a row's text is inside its clickable row). */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The controller of the innermost nav host that shows a screen. */
    public static NavController navController(Activity activity) {
        NavController found = null;
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            while (!fragments.isEmpty()) {
                Fragment f = fragments.remove(0);
                if (f instanceof NavHostFragment && f.isVisible()) found = ((NavHostFragment) f).getNavController();
                fragments.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return found;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The views under [view] that [match] takes, in view order (a list's rows, the tiles of one kind). */
    public static List<View> views(View view, java.util.function.Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (match.test(view)) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(views(group.getChildAt(i), match));
        }
        return out;
    }

    /** Whether [view] shows on screen at or below the bottom of [above]: a page's content below its header. */
    public static boolean shownBelow(View view, View above) {
        android.graphics.Rect shown = new android.graphics.Rect(), header = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && above.getGlobalVisibleRect(header) && shown.top >= header.bottom;
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        out.addAll(ComposeWalk.INSTANCE.texts(activity.getWindow().getDecorView()));
        return out;
    }

    /** The texts that the views under [view] show (a list's, a dialog window's). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    static void show(Activity activity, int n, String step) throws Exception {
        NavController nav = navController(activity);
        String where = nav == null || nav.getCurrentDestination() == null ? activity.getClass().getSimpleName()
                : activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
        System.out.println("== " + step + " -> " + where);
        for (String text : texts(activity)) System.out.println("   " + text);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/walk-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("   (" + png + ")");
    }
}
