/*
 * Shows the stored home apps in sorting order and lets the user rename one, open the add screen or
 * clear them all. The view model's observer points back at showApps. Every write through that
 * model, including those made by the rename dialog it is handed, therefore rereads the table and
 * rebuilds the list.
 */
package talsara.in.amoledlauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.home.model.HomeAppInfo;
import app.icons.ResourceIds;
import app.launcher.main.home.AppsViewModel;
import app.launcher.ui.ThemedFragment;
import app.settings.RenameAppDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home apps in their order: a tap renames one, add opens the add screen, remove all empties
 * the list.
 */
public final class CustomiseAppsFragment extends ThemedFragment {

    public AppsViewModel model;
    /**
     * Same order as the list rows; a tap at position N renames apps.get(N).
     */
    public List<HomeAppInfo> apps = new ArrayList<>();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.customise_apps_fragment, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        View root = E();
        model = new AppsViewModel(n());
        // Set before any write can happen, so removeAll and the dialog's updates refresh this
        // list.
        model.observer = this::showApps;
        root.findViewById(ResourceIds.customise_apps_fragment_add)
                .setOnClickListener(c.a.a.a.a.b(R.id.action_customiseAppsFragment_to_addAppFragment));
        // Deletes every row, and the observer then redraws an empty list.
        root.findViewById(ResourceIds.customise_apps_fragment_remove_all).setOnClickListener(view -> model.removeAll());
        ((ListView) root.findViewById(ResourceIds.customise_apps_fragment_list)).setOnItemClickListener(
                (parent, view, position, id) -> RenameAppDialogFragment.FACTORY.create(apps.get(position), model)
                        .a(s(), "RENAME_APP"));
        // First fill; later ones come through the observer.
        showApps();
    }

    public void showApps() {
        // Reread from the database each time rather than patched in place.
        apps = model.getApps();
        List<String> names = new ArrayList<>();
        for (HomeAppInfo app : apps) {
            names.add(app.appName);
        }
        ((ListView) E().findViewById(ResourceIds.customise_apps_fragment_list))
                .setAdapter(new ArrayAdapter<>(n(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public ViewGroup getContainerView() {
        return E().findViewById(ResourceIds.customise_apps_fragment);
    }
}
