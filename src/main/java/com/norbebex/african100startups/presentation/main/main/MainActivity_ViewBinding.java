package com.norbebex.african100startups.presentation.main.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

/**
 * ButterKnife binding for MainActivity. It writes the activity's package-visible fields directly,
 * so those fields must stay non-private.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private View notificationsView;

    private View inboxView;

    private MainActivity target;

    /**
     * findRequiredViewAsType throws IllegalStateException naming the field when the view is
     * missing or of another type. A layout change that drops one of these ids therefore fails in
     * onCreate, not later.
     */
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.fragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);

        target.navView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navView'", NavigationView.class);

        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);

        target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        target.unReadInboxTv = Utils.findRequiredViewAsType(view, R.id.un_inbox_count_text, "field 'unReadInboxTv'", TextView.class);

        target.unReadInboxContainer = Utils.findRequiredViewAsType(view, R.id.un_read_inbox_count_container, "field 'unReadInboxContainer'", FrameLayout.class);

        target.unReadNotificationTv = Utils.findRequiredViewAsType(view, R.id.un_read_notification_count_text, "field 'unReadNotificationTv'", TextView.class);

        target.unReadNotificationContainer = Utils.findRequiredViewAsType(view, R.id.un_read_notification_count_container, "field 'unReadNotificationContainer'", FrameLayout.class);

        notificationsView = Utils.findRequiredView(view, R.id.notifications, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive before the next frame, so a double
        // tap opens notifications once.
        notificationsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        inboxView = Utils.findRequiredView(view, R.id.inbox_btn, "method 'onInboxClicked'");
        // Same debounce for the inbox button, so a double tap starts InboxActivity once.
        inboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInboxClicked();
            }
        });
    }

    /**
     * May be called only once: target is cleared first, and a second call throws. Both listeners
     * are removed so the views no longer hold the activity.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.fragmentContainer = null;
        target.navView = null;
        target.drawerLayout = null;
        target.toolbarTitle = null;
        target.unReadInboxTv = null;
        target.unReadInboxContainer = null;
        target.unReadNotificationTv = null;
        target.unReadNotificationContainer = null;

        notificationsView.setOnClickListener(null);
        notificationsView = null;
        inboxView.setOnClickListener(null);
        inboxView = null;
    }
}
