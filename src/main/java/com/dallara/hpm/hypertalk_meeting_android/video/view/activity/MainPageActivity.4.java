package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ColorHelper;
import com.squareup.picasso.Picasso;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

/**
 * Activity for the main page; it receives chat, questions, settings, user profile, presenter and
 * moderator callbacks through the listener interfaces it implements.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener,
        QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener,
        UserListProfileFragment.OnUserListProfileListener, PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {
   
    Toolbar toolbar;
    ImageButton add_question_bt;
    TextView mainToolbarTitle;
    private TabLayout smartTabLayout;
    private ActionBarDrawerToggle drawerToggle;

    RelativeLayout libraryTab;
    ImageView libraryButton;
    AutofitTextView libraryButtonText;
    TextView badgeNotificationLibrary;
    RelativeLayout notificationCountFilesRelative;
    RelativeLayout footer;
    private int libraryTabIndex;


    private void showLibraryTab(){
        // The new tab goes after all existing ones, so with 3 tabs the library tab gets index 3.
        libraryTabIndex = smartTabLayout.getTabCount();
        smartTabLayout.addTab( smartTabLayout.newTab(), libraryTabIndex );
        // The custom view must be set before the lookups below, which search inside it.
        smartTabLayout.getTabAt( libraryTabIndex ).setCustomView( R.layout.library_tab );
        libraryTab = tabSelect(libraryTabIndex).findViewById( R.id.library_button_relative );
        libraryButton = tabSelect(libraryTabIndex).findViewById( R.id.library_button );
        libraryButtonText = tabSelect(libraryTabIndex).findViewById( R.id.library_button_text );
        badgeNotificationLibrary = tabSelect(libraryTabIndex).findViewById( R.id.badge_notification_library );
        notificationCountFilesRelative = tabSelect(libraryTabIndex).findViewById( R.id.notification_count_files_relative );
    }


    private void setInitialRoom(int room_position){
            // Negative positions leave the current room unchanged.
            if (room_position > -1){
                // Room 0 is disabled before the chosen room is enabled, so when room_position is 0
                // that room ends up enabled. A missing room at either key throws
                // NullPointerException.
                Objects.requireNonNull(GlobalStaticData.roomsMap.get(0)).setRoomEnabled(false);
                Objects.requireNonNull(GlobalStaticData.roomsMap.get(room_position)).setRoomEnabled(true);
                GlobalStaticData.room = Objects.requireNonNull(GlobalStaticData.roomsMap.get(room_position)).getmName();

                GlobalStaticData.userParameters.setRoom(GlobalStaticData.roomsMap.get(room_position).getmName());
                GlobalStaticData.userParameters.setSplitRoomName(splitRoomName(GlobalStaticData.room));
                GlobalStaticData.userParameters.setRoomId( String.valueOf( GlobalStaticData.roomsMap.get( room_position ).getId() ) );
                // The room name must contain "_". The title is the text before the last one, so
                // "lobby_12" shows "lobby".
                mainToolbarTitle.setText(GlobalStaticData.userParameters.getRoom().substring(0, GlobalStaticData.userParameters.getRoom().lastIndexOf("_")));
            }
    }

    private void setBrandingColors() {
        if (GlobalStaticData.brandingModel != null) {
            // Each branding part applies only when its value is non-null and non-empty; otherwise
            // the layout's colours stay.
            if (GlobalStaticData.brandingModel.getColorHeader() != null && !GlobalStaticData.brandingModel.getColorHeader().isEmpty()) {
                toolbar.setBackgroundColor(ColorHelper.INSTANCE.getColor(GlobalStaticData.brandingModel.getColorHeader()));

                // The drawer toggle may not exist, so its arrow is tinted only when present.
                if (drawerToggle != null) {
                    drawerToggle.getDrawerArrowDrawable().setColor(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorHeader()));
                }
                add_question_bt.setBackgroundTintList(ColorStateList.valueOf(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorHeader())));
                mainToolbarTitle.setTextColor(ColorStateList.valueOf(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorHeader())));
            }

            if (GlobalStaticData.brandingModel.getColorFooter() != null && !GlobalStaticData.brandingModel.getColorFooter().isEmpty()) {
                footer.findViewById(R.id.footer_view).setBackgroundColor(ColorHelper.INSTANCE.getColor(GlobalStaticData.brandingModel.getColorFooter()));
                smartTabLayout.setSelectedTabIndicatorColor(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorFooter()));
            }

            if (GlobalStaticData.brandingModel.getLogoFooter() != null && !GlobalStaticData.brandingModel.getLogoFooter().isEmpty()) {
                ImageView imageView = findViewById(R.id.branding_image);
                // The logo view is shown first; Picasso fills it asynchronously once the image
                // loads.
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(GlobalStaticData.brandingModel.getLogoFooter()).into(imageView);
            }
        }
    }
}
