package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import d.s.e_2;

import talsara.in.amoledlauncher.R;

/**
 * Stand-in for the navigation library's NavHostFragment, over the framework's Fragment: reads
 * app:navGraph from its layout tag, shows the graph's destinations in its own container, leaves
 * its controller on that view (nav_controller_view_tag), and takes the back press first.
 */
public class NavHostFragment extends Fragment {

    private int graphId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        e_2 controller = new e_2(inflater.getContext(), getChildFragmentManager(), getId(), graphId);
        frame.setTag(R.id.nav_controller_view_tag, controller);
        if (savedInstanceState == null) {
            controller.start();
        }
        return frame;
    }
}
