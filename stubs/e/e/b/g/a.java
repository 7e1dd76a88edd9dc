package e.e.b.g;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import e.e.b.h.a$a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the about-screen library's builder (minified e.e.b.g.a): what the about view shows.
 */
public final class a {
    public final Context a;
    public final e.e.b.h.a b;
    /** App icon, name, cover header and cover image (the view shows the icon and name). */
    public Drawable j;
    public String f;
    public Drawable h;
    public Drawable i;
    /** Whether the version shows, and its text. */
    public boolean u;
    public String version;
    /** Icon size: icons show at twice this many dp. */
    public int t;
    /** Developer's name and title. */
    public String c;
    public String d_4;
    /** Links and actions in a row. */
    public int v;
    public int w_2;
    /** Feedback and privacy actions shown. */
    public boolean x;
    public boolean y;
    public final List<Item> links = new ArrayList<>();
    public final List<Item> actions = new ArrayList<>();

    public a(Context context) {
        this.a = context;
        this.b = new e.e.b.h.a(context);
    }

    /** The app's package name. */
    public String a() {
        return a.getPackageName();
    }

    /** The version text. */
    public void a(String version) {
        this.version = version;
    }

    /** Adds a link. */
    public void b(int icon, int label, Intent intent) {
        links.add(new Item(icon, label, new a$a(b, intent)));
    }

    /** Adds an action. */
    public void a(int icon, int label, Intent intent) {
        a(icon, label, new a$a(b, intent));
    }

    public void a(int icon, int label, a$a click) {
        actions.add(new Item(icon, label, click));
    }

    public static final class Item {
        public final int icon;
        public final int label;
        public final View.OnClickListener click;

        Item(int icon, int label, View.OnClickListener click) {
            this.icon = icon;
            this.label = label;
            this.click = click;
        }
    }
}
