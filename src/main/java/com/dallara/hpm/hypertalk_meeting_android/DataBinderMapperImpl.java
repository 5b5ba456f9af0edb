/*
 * Maps Android layout resource ids and view tags to data-binding classes for the app's layouts,
 * and maps binding-variable ids to their names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into an internal number from 1 to 68. getDataBinder then switches on
 * that number and compares the root view's tag string to choose which binding class to construct,
 * with a separate landscape class for four layouts. getLayoutId runs the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * All three tables are static and filled once in static initializers, so every lookup afterwards
 * only reads them.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivateAccountFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityAboutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityAddContactsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityCreateContactBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityCreateGroupBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityCreateNewActBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityDashboardBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityEditContactBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityEditGroupBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityJoinMetingBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityJoinMetingBindingLandImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLobbyBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLobbyRoomDetailsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLogInBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLogInBindingLandImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityPlannerBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityRecyclerItemBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityRegisterBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityRegisterBindingLandImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivitySeeAllActivityBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityWebViewBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityWelcomeBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.AddParticipantViewBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ChangePasswordFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ContactLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ContactListElementBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FileLibraryRecyclerItemBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ForgotPasswordFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentActDetailsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentActivitiesBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentActivitiesBindingLandImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddParticipantBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddParticipantsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddRoomBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddRoomsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentContactsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentGroupsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentLibraryBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentNewActivityBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentRepeatBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentRoomDetailsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentRoomsBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentSeeAllBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentSummaryBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.GroupHeaderViewBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.GroupLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.GroupListElementBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.HeaderContactLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.HeaderGroupLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.HeaderSelectContactLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.LobbyRoomLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.MeetingCardBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ParcipantCardBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ParticipantViewBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ParticipantsGroupHeaderViewBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.PersonalDetailsActivityBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.PersonalDetailsFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.PrivateChatFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.PrivateChatParticipantBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.PrivateMessageBubbleBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ResetPasswordFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.RoomListItemBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.SelectContactLayoutBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.SettingsFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.SubscriptionFragmentBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetActivityLoadingBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetParticipantBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetParticipantSelectedBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetParticipantSummaryBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetRoomBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetRoomSummaryBindingImpl;
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetSubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the AndroidX DataBinderMapper so the data-binding library can ask this class for a
 * binding when one of the listed layouts is bound. For a layout id missing from
 * INTERNAL_LAYOUT_ID_LOOKUP the getDataBinder methods return null, which signals that this mapper
 * has no binding for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as unknown. Numbering a layout 0 would make it
   * unreachable.
   */
  private static final int LAYOUT_ACTIVATEACCOUNTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYADDCONTACTS = 3;

  private static final int LAYOUT_ACTIVITYCREATECONTACT = 4;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 5;

  private static final int LAYOUT_ACTIVITYCREATENEWACT = 6;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 7;

  private static final int LAYOUT_ACTIVITYEDITCONTACT = 8;

  private static final int LAYOUT_ACTIVITYEDITGROUP = 9;

  /**
   * Number 10 covers both the default and the landscape file of this layout, because both share
   * one R.layout id. The tag string, not this number, selects between the two binding classes.
   */
  private static final int LAYOUT_ACTIVITYJOINMETING = 10;

  private static final int LAYOUT_ACTIVITYLOBBY = 11;

  private static final int LAYOUT_ACTIVITYLOBBYROOMDETAILS = 12;

  /**
   * Number 13 also stands for two files, a default one and a layout-land one, told apart later
   * only by the tag.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYPLANNER = 14;

  private static final int LAYOUT_ACTIVITYRECYCLERITEM = 15;

  /**
   * Number 16 is shared by the default and landscape register layouts in the same way as 10 and
   * 13.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYSEEALLACTIVITY = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYWELCOME = 19;

  private static final int LAYOUT_ADDPARTICIPANTVIEW = 20;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 21;

  private static final int LAYOUT_CONTACTLAYOUT = 22;

  private static final int LAYOUT_CONTACTLISTELEMENT = 23;

  private static final int LAYOUT_FILELIBRARYRECYCLERITEM = 24;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 25;

  private static final int LAYOUT_FRAGMENTACTDETAILS = 26;

  /**
   * Number 27 is the fourth and last number in this list that stands for a layout with a landscape
   * variant.
   */
  private static final int LAYOUT_FRAGMENTACTIVITIES = 27;

  private static final int LAYOUT_FRAGMENTADDPARTICIPANT = 28;

  /**
   * The singular and plural add-participant layouts are separate entries, 28 and 29, each with its
   * own binding class and tag. A tag of one arriving with the other's layout id is rejected.
   */
  private static final int LAYOUT_FRAGMENTADDPARTICIPANTS = 29;

  private static final int LAYOUT_FRAGMENTADDROOM = 30;

  /**
   * As with 28 and 29, the singular and plural add-room layouts are kept apart as 30 and 31.
   */
  private static final int LAYOUT_FRAGMENTADDROOMS = 31;

  private static final int LAYOUT_FRAGMENTCONTACTS = 32;

  private static final int LAYOUT_FRAGMENTGROUPS = 33;

  private static final int LAYOUT_FRAGMENTLIBRARY = 34;

  private static final int LAYOUT_FRAGMENTNEWACTIVITY = 35;

  private static final int LAYOUT_FRAGMENTREPEAT = 36;

  private static final int LAYOUT_FRAGMENTROOMDETAILS = 37;

  private static final int LAYOUT_FRAGMENTROOMS = 38;

  private static final int LAYOUT_FRAGMENTSEEALL = 39;

  private static final int LAYOUT_FRAGMENTSUMMARY = 40;

  /**
   * Numbers 41 and 51 name two different header layouts with different tags. They are not variants
   * of one layout.
   */
  private static final int LAYOUT_GROUPHEADERVIEW = 41;

  private static final int LAYOUT_GROUPLAYOUT = 42;

  private static final int LAYOUT_GROUPLISTELEMENT = 43;

  private static final int LAYOUT_HEADERCONTACTLAYOUT = 44;

  private static final int LAYOUT_HEADERGROUPLAYOUT = 45;

  private static final int LAYOUT_HEADERSELECTCONTACTLAYOUT = 46;

  private static final int LAYOUT_LOBBYROOMLAYOUT = 47;

  private static final int LAYOUT_MEETINGCARD = 48;

  /**
   * The spelling follows the layout file parcipant_card. The constant, the R.layout name, the tag
   * string and the binding class all use it, so renaming one of them alone breaks the lookup.
   */
  private static final int LAYOUT_PARCIPANTCARD = 49;

  private static final int LAYOUT_PARTICIPANTVIEW = 50;

  private static final int LAYOUT_PARTICIPANTSGROUPHEADERVIEW = 51;

  /**
   * The personal-details activity and fragment layouts are independent entries, 52 and 53, with
   * separate binding classes.
   */
  private static final int LAYOUT_PERSONALDETAILSACTIVITY = 52;

  private static final int LAYOUT_PERSONALDETAILSFRAGMENT = 53;

  private static final int LAYOUT_PRIVATECHATFRAGMENT = 54;

  private static final int LAYOUT_PRIVATECHATPARTICIPANT = 55;

  private static final int LAYOUT_PRIVATEMESSAGEBUBBLE = 56;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 57;

  private static final int LAYOUT_ROOMLISTITEM = 58;

  private static final int LAYOUT_SELECTCONTACTLAYOUT = 59;

  private static final int LAYOUT_SETTINGSFRAGMENT = 60;

  private static final int LAYOUT_SUBSCRIPTIONFRAGMENT = 61;

  private static final int LAYOUT_WIDGETACTIVITYLOADING = 62;

  private static final int LAYOUT_WIDGETPARTICIPANT = 63;

  private static final int LAYOUT_WIDGETPARTICIPANTSELECTED = 64;

  private static final int LAYOUT_WIDGETPARTICIPANTSUMMARY = 65;

  private static final int LAYOUT_WIDGETROOM = 66;

  private static final int LAYOUT_WIDGETROOMSUMMARY = 67;

  /**
   * 68 is the highest number. The SparseIntArray below is sized for exactly these 68 entries, and
   * every case label in the single-view getDataBinder is one of these constants.
   */
  private static final int LAYOUT_WIDGETSUBSCRIPTION = 68;

  /**
   * Translates an R.layout resource id into one of the numbers 1 to 68 above, so getDataBinder can
   * switch on named constants instead of resource ids. It is only read after the static block has
   * filled it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one layout resource with its internal number. A layout missing from these
    // puts is treated by getDataBinder as unknown and gets null, even if a case for its number
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activate_account_fragment, LAYOUT_ACTIVATEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_contacts, LAYOUT_ACTIVITYADDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_contact, LAYOUT_ACTIVITYCREATECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_act, LAYOUT_ACTIVITYCREATENEWACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contact, LAYOUT_ACTIVITYEDITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group, LAYOUT_ACTIVITYEDITGROUP);
    // There is a single entry here even though this layout has a landscape variant, since both
    // orientations share the R.layout id and differ only in their tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_meting, LAYOUT_ACTIVITYJOINMETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lobby, LAYOUT_ACTIVITYLOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lobby_room_details, LAYOUT_ACTIVITYLOBBYROOMDETAILS);
    // As with activity_join_meting, one put serves both the default and the landscape
    // activity_log_in files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planner, LAYOUT_ACTIVITYPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_item, LAYOUT_ACTIVITYRECYCLERITEM);
    // One entry again covers both register variants, with number 16.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_all_activity, LAYOUT_ACTIVITYSEEALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_participant_view, LAYOUT_ADDPARTICIPANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_layout, LAYOUT_CONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_element, LAYOUT_CONTACTLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_library_recycler_item, LAYOUT_FILELIBRARYRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_act_details, LAYOUT_FRAGMENTACTDETAILS);
    // The last of the four two-variant layouts registers once here with number 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_participant, LAYOUT_FRAGMENTADDPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_participants, LAYOUT_FRAGMENTADDPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_room, LAYOUT_FRAGMENTADDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_rooms, LAYOUT_FRAGMENTADDROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groups, LAYOUT_FRAGMENTGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_activity, LAYOUT_FRAGMENTNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repeat, LAYOUT_FRAGMENTREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_details, LAYOUT_FRAGMENTROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rooms, LAYOUT_FRAGMENTROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all, LAYOUT_FRAGMENTSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_header_view, LAYOUT_GROUPHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_layout, LAYOUT_GROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_element, LAYOUT_GROUPLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_contact_layout, LAYOUT_HEADERCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_group_layout, LAYOUT_HEADERGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_select_contact_layout, LAYOUT_HEADERSELECTCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lobby_room_layout, LAYOUT_LOBBYROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_card, LAYOUT_MEETINGCARD);
    // The resource name is spelled parcipant_card here, matching LAYOUT_PARCIPANTCARD and the tag
    // tested in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parcipant_card, LAYOUT_PARCIPANTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_view, LAYOUT_PARTICIPANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participants_group_header_view, LAYOUT_PARTICIPANTSGROUPHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_details_activity, LAYOUT_PERSONALDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_details_fragment, LAYOUT_PERSONALDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.private_chat_fragment, LAYOUT_PRIVATECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.private_chat_participant, LAYOUT_PRIVATECHATPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.private_message_bubble, LAYOUT_PRIVATEMESSAGEBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_list_item, LAYOUT_ROOMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_contact_layout, LAYOUT_SELECTCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_fragment, LAYOUT_SUBSCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_activity_loading, LAYOUT_WIDGETACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_participant, LAYOUT_WIDGETPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_participant_selected, LAYOUT_WIDGETPARTICIPANTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_participant_summary, LAYOUT_WIDGETPARTICIPANTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_room, LAYOUT_WIDGETROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_room_summary, LAYOUT_WIDGETROOMSUMMARY);
    // This is the 68th put, matching the capacity given to the SparseIntArray. A new layout needs
    // a new constant, a put here, a case in getDataBinder and its tag keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_subscription, LAYOUT_WIDGETSUBSCRIPTION);
  }

  /**
   * Builds the binding for a single root view. The layout id is mapped to an internal number, the
   * root view must carry a tag, and the tag string decides which binding class is constructed with
   * the given component and view. For example, R.layout.activity_about maps to 2, and a tag of
   * "layout/activity_about_0" returns a new ActivityAboutBindingImpl. Any other tag throws
   * IllegalArgumentException naming activity_about and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, which is how layouts this mapper
    // does not know are recognized.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside the table skip the tag check entirely and fall through to return null. A
    // view with no tag is therefore only an error for a listed layout.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in. Each case compares it with String.equals
      // called on a string literal, so a tag that is not a String, or a String with any other
      // text, never matches.
      final Object tag = view.getTag();
      // A listed layout must be tagged, because the tag is the only input that tells its variants
      // apart. A null tag raises a RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns on a matching tag or throws, so control never leaves the switch
      // for a listed number. Only a number without a case would reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVATEACCOUNTFRAGMENT: {
          // The accepted tag is the folder name, a slash, the layout file name and the suffix _0.
          // Only this exact string builds the binding for this layout.
          if ("layout/activate_account_fragment_0".equals(tag)) {
            // The binding receives the component passed to getDataBinder, unchanged, and the same
            // root view whose tag was just checked.
            return new ActivateAccountFragmentBindingImpl(component, view);
          }
          // A tag belonging to another layout lands here instead of building the wrong class. An
          // example is "layout/activity_about_0" arriving with R.layout.activate_account_fragment.
          throw new IllegalArgumentException("The tag for activate_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCONTACTS: {
          if ("layout/activity_add_contacts_0".equals(tag)) {
            return new ActivityAddContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECONTACT: {
          if ("layout/activity_create_contact_0".equals(tag)) {
            return new ActivityCreateContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATENEWACT: {
          if ("layout/activity_create_new_act_0".equals(tag)) {
            return new ActivityCreateNewActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_new_act is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONTACT: {
          if ("layout/activity_edit_contact_0".equals(tag)) {
            return new ActivityEditContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGROUP: {
          if ("layout/activity_edit_group_0".equals(tag)) {
            return new ActivityEditGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_group is invalid. Received: " + tag);
        }
        // This layout has two variants. A tag starting with layout-land selects the landscape
        // class, and the plain layout prefix selects the default class.
        case  LAYOUT_ACTIVITYJOINMETING: {
          // The two checks compare against different exact strings, so at most one can match and
          // their order does not change the result.
          if ("layout-land/activity_join_meting_0".equals(tag)) {
            return new ActivityJoinMetingBindingLandImpl(component, view);
          }
          if ("layout/activity_join_meting_0".equals(tag)) {
            return new ActivityJoinMetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_meting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOBBY: {
          if ("layout/activity_lobby_0".equals(tag)) {
            return new ActivityLobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lobby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOBBYROOMDETAILS: {
          if ("layout/activity_lobby_room_details_0".equals(tag)) {
            return new ActivityLobbyRoomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lobby_room_details is invalid. Received: " + tag);
        }
        // For this layout the default tag is tested before the landscape tag, the reverse of the
        // other two-variant cases, which has no effect because the strings differ.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingImpl(component, view);
          }
          if ("layout-land/activity_log_in_0".equals(tag)) {
            // "layout-land/activity_log_in_0" reaches this line and builds the landscape class. A
            // tag such as "layout-port/activity_log_in_0" would match neither check and throw
            // below.
            return new ActivityLogInBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANNER: {
          if ("layout/activity_planner_0".equals(tag)) {
            return new ActivityPlannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_planner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERITEM: {
          if ("layout/activity_recycler_item_0".equals(tag)) {
            return new ActivityRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_item is invalid. Received: " + tag);
        }
        // The same two-variant scheme applies here. "layout-land/activity_register_0" builds
        // ActivityRegisterBindingLandImpl, "layout/activity_register_0" builds
        // ActivityRegisterBindingImpl, and anything else throws.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout-land/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingLandImpl(component, view);
          }
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEALLACTIVITY: {
          if ("layout/activity_see_all_activity_0".equals(tag)) {
            return new ActivitySeeAllActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_all_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPARTICIPANTVIEW: {
          if ("layout/add_participant_view_0".equals(tag)) {
            return new AddParticipantViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_participant_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
          if ("layout/change_password_fragment_0".equals(tag)) {
            return new ChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTLAYOUT: {
          if ("layout/contact_layout_0".equals(tag)) {
            return new ContactLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTLISTELEMENT: {
          if ("layout/contact_list_element_0".equals(tag)) {
            return new ContactListElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FILELIBRARYRECYCLERITEM: {
          if ("layout/file_library_recycler_item_0".equals(tag)) {
            return new FileLibraryRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_library_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
          if ("layout/forgot_password_fragment_0".equals(tag)) {
            return new ForgotPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTDETAILS: {
          if ("layout/fragment_act_details_0".equals(tag)) {
            return new FragmentActDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_act_details is invalid. Received: " + tag);
        }
        // This is the last two-variant case. The landscape tag builds
        // FragmentActivitiesBindingLandImpl, and the default tag builds
        // FragmentActivitiesBindingImpl.
        case  LAYOUT_FRAGMENTACTIVITIES: {
          if ("layout-land/fragment_activities_0".equals(tag)) {
            return new FragmentActivitiesBindingLandImpl(component, view);
          }
          if ("layout/fragment_activities_0".equals(tag)) {
            return new FragmentActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPARTICIPANT: {
          if ("layout/fragment_add_participant_0".equals(tag)) {
            return new FragmentAddParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_participant is invalid. Received: " + tag);
        }
        // The tag must end in participants_0. "layout/fragment_add_participant_0" belongs to case
        // 28 and would be rejected by this case.
        case  LAYOUT_FRAGMENTADDPARTICIPANTS: {
          if ("layout/fragment_add_participants_0".equals(tag)) {
            return new FragmentAddParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDROOM: {
          if ("layout/fragment_add_room_0".equals(tag)) {
            return new FragmentAddRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_room is invalid. Received: " + tag);
        }
        // Likewise only the plural rooms tag is accepted here, and the singular one belongs to the
        // case for number 30.
        case  LAYOUT_FRAGMENTADDROOMS: {
          if ("layout/fragment_add_rooms_0".equals(tag)) {
            return new FragmentAddRoomsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_rooms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPS: {
          if ("layout/fragment_groups_0".equals(tag)) {
            return new FragmentGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWACTIVITY: {
          if ("layout/fragment_new_activity_0".equals(tag)) {
            return new FragmentNewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPEAT: {
          if ("layout/fragment_repeat_0".equals(tag)) {
            return new FragmentRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMDETAILS: {
          if ("layout/fragment_room_details_0".equals(tag)) {
            return new FragmentRoomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMS: {
          if ("layout/fragment_rooms_0".equals(tag)) {
            return new FragmentRoomsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rooms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEEALL: {
          if ("layout/fragment_see_all_0".equals(tag)) {
            return new FragmentSeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPHEADERVIEW: {
          if ("layout/group_header_view_0".equals(tag)) {
            return new GroupHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLAYOUT: {
          if ("layout/group_layout_0".equals(tag)) {
            return new GroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLISTELEMENT: {
          if ("layout/group_list_element_0".equals(tag)) {
            return new GroupListElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_list_element is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCONTACTLAYOUT: {
          if ("layout/header_contact_layout_0".equals(tag)) {
            return new HeaderContactLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_contact_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERGROUPLAYOUT: {
          if ("layout/header_group_layout_0".equals(tag)) {
            return new HeaderGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSELECTCONTACTLAYOUT: {
          if ("layout/header_select_contact_layout_0".equals(tag)) {
            return new HeaderSelectContactLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_select_contact_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOBBYROOMLAYOUT: {
          if ("layout/lobby_room_layout_0".equals(tag)) {
            return new LobbyRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lobby_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGCARD: {
          if ("layout/meeting_card_0".equals(tag)) {
            return new MeetingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_card is invalid. Received: " + tag);
        }
        // The tag must carry the layout file's own spelling, parcipant_card. A tag spelled any
        // other way reaches the exception below.
        case  LAYOUT_PARCIPANTCARD: {
          if ("layout/parcipant_card_0".equals(tag)) {
            return new ParcipantCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parcipant_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTVIEW: {
          if ("layout/participant_view_0".equals(tag)) {
            return new ParticipantViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTSGROUPHEADERVIEW: {
          if ("layout/participants_group_header_view_0".equals(tag)) {
            return new ParticipantsGroupHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for participants_group_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDETAILSACTIVITY: {
          if ("layout/personal_details_activity_0".equals(tag)) {
            return new PersonalDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_details_activity is invalid. Received: " + tag);
        }
        // This fragment layout is checked against its own tag only. A tag from the
        // personal-details activity layout, number 52, throws here.
        case  LAYOUT_PERSONALDETAILSFRAGMENT: {
          if ("layout/personal_details_fragment_0".equals(tag)) {
            return new PersonalDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVATECHATFRAGMENT: {
          if ("layout/private_chat_fragment_0".equals(tag)) {
            return new PrivateChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for private_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVATECHATPARTICIPANT: {
          if ("layout/private_chat_participant_0".equals(tag)) {
            return new PrivateChatParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for private_chat_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVATEMESSAGEBUBBLE: {
          if ("layout/private_message_bubble_0".equals(tag)) {
            return new PrivateMessageBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for private_message_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDFRAGMENT: {
          if ("layout/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMLISTITEM: {
          if ("layout/room_list_item_0".equals(tag)) {
            return new RoomListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCONTACTLAYOUT: {
          if ("layout/select_contact_layout_0".equals(tag)) {
            return new SelectContactLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_contact_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONFRAGMENT: {
          if ("layout/subscription_fragment_0".equals(tag)) {
            return new SubscriptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETACTIVITYLOADING: {
          if ("layout/widget_activity_loading_0".equals(tag)) {
            return new WidgetActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPARTICIPANT: {
          if ("layout/widget_participant_0".equals(tag)) {
            return new WidgetParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPARTICIPANTSELECTED: {
          if ("layout/widget_participant_selected_0".equals(tag)) {
            return new WidgetParticipantSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_participant_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPARTICIPANTSUMMARY: {
          if ("layout/widget_participant_summary_0".equals(tag)) {
            return new WidgetParticipantSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_participant_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETROOM: {
          if ("layout/widget_room_0".equals(tag)) {
            return new WidgetRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_room is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETROOMSUMMARY: {
          if ("layout/widget_room_summary_0".equals(tag)) {
            return new WidgetRoomSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_room_summary is invalid. Received: " + tag);
        }
        // This is the last case, number 68, the highest value placed in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_WIDGETSUBSCRIPTION: {
          if ("layout/widget_subscription_0".equals(tag)) {
            return new WidgetSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_subscription is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. Null here means this
    // mapper does not bind the layout, not that binding failed.
    return null;
  }

  /**
   * Handles the form in which a layout is given as several views. It validates the array and the
   * first view's tag like the single-view method, but its switch has no cases. For every listed
   * layout with a tagged first view it returns null, and it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither a
    // NullPointerException nor an ArrayIndexOutOfBoundsException can come from that access.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same layout-to-number translation as in the single-view method, with 0 meaning
    // not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted. Tags on the remaining views in the array are not
      // looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view path, a listed layout whose first view has no tag is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // No layout is handled through the array form, so this switch is empty and execution
      // continues to the return below.
      switch(localizedLayoutId) {
      }
    }
    // This is the only value the method gives back without throwing.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup. Both
   * orientation tags of a layout give the same id: "layout-land/activity_log_in_0" and
   * "layout/activity_log_in_0" each return R.layout.activity_log_in. Null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag can have no entry in the map, so answering 0 here gives the same result as a miss
    // without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, and a miss returns null, which cannot be unboxed to int, hence
    // the explicit null test on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is Android's null resource id, so callers can tell "no layout for this tag" from any real
    // R.layout value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 27 are listed, and
   * SparseArray.get returns null for any other id, which is passed straight to the caller. For
   * example, 24 returns "user" and 27 returns "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, here a single instance of the AndroidX base-adapters
   * mapper. A new list with room for exactly that one entry is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper comes from the androidx.databinding library itself. Listing it lets the library
    // consult that module's mapper as well as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable id to name, used by convertBrIdToString. Because it sits in a
   * nested class, its static block runs only when sKeys is first read, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 28 matches ids 0 through 27 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is the name "_all". The remaining names follow with consecutive ids, sorted by
      // character code, which is why "cPassword" at 3 precedes "callback" at 4: uppercase P sorts
      // before lowercase a.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "build");
      sKeys.put(3, "cPassword");
      sKeys.put(4, "callback");
      sKeys.put(5, "checkBox");
      sKeys.put(6, "email");
      sKeys.put(7, "eventImageUrl");
      sKeys.put(8, "file");
      sKeys.put(9, "firstName");
      sKeys.put(10, "hasSocialLogin");
      sKeys.put(11, "isLoading");
      sKeys.put(12, "lastName");
      sKeys.put(13, "password");
      sKeys.put(14, "position");
      sKeys.put(15, "presenter");
      sKeys.put(16, "room");
      sKeys.put(17, "roomLogoUrl");
      sKeys.put(18, "showIcon");
      sKeys.put(19, "showInfo");
      sKeys.put(20, "showName");
      sKeys.put(21, "showPhoto");
      sKeys.put(22, "showSubs");
      sKeys.put(23, "signWithSocial");
      sKeys.put(24, "user");
      sKeys.put(25, "version");
      sKeys.put(26, "viewCallback");
      // Id 27 is the last entry. An id that has no put here makes convertBrIdToString return null
      // for it.
      sKeys.put(27, "viewModel");
    }
  }

  /**
   * Table from tag string to R.layout id, used by getLayoutId, built on first access like
   * InnerBrLookup. It holds 72 keys, one per layout plus one extra landscape key for each of the
   * four two-variant layouts, so pairs of keys share a value.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity given is 72, the number of keys put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Keys must match, character for character, the strings tested in getDataBinder. A tag that
      // resolves here but is not tested there would throw IllegalArgumentException when its
      // binding is built.
      sKeys.put("layout/activate_account_fragment_0", R.layout.activate_account_fragment);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_contacts_0", R.layout.activity_add_contacts);
      sKeys.put("layout/activity_create_contact_0", R.layout.activity_create_contact);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_create_new_act_0", R.layout.activity_create_new_act);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_edit_contact_0", R.layout.activity_edit_contact);
      sKeys.put("layout/activity_edit_group_0", R.layout.activity_edit_group);
      // Both orientation keys map to R.layout.activity_join_meting, the same id getDataBinder
      // later receives, which then uses the tag itself to pick the landscape or default class.
      sKeys.put("layout-land/activity_join_meting_0", R.layout.activity_join_meting);
      sKeys.put("layout/activity_join_meting_0", R.layout.activity_join_meting);
      sKeys.put("layout/activity_lobby_0", R.layout.activity_lobby);
      sKeys.put("layout/activity_lobby_room_details_0", R.layout.activity_lobby_room_details);
      sKeys.put("layout/activity_log_in_0", R.layout.activity_log_in);
      // The landscape key for activity_log_in comes after the default key, unlike the other three
      // pairs. Insertion order has no effect on HashMap lookups.
      sKeys.put("layout-land/activity_log_in_0", R.layout.activity_log_in);
      sKeys.put("layout/activity_planner_0", R.layout.activity_planner);
      sKeys.put("layout/activity_recycler_item_0", R.layout.activity_recycler_item);
      sKeys.put("layout-land/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_see_all_activity_0", R.layout.activity_see_all_activity);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/add_participant_view_0", R.layout.add_participant_view);
      sKeys.put("layout/change_password_fragment_0", R.layout.change_password_fragment);
      sKeys.put("layout/contact_layout_0", R.layout.contact_layout);
      sKeys.put("layout/contact_list_element_0", R.layout.contact_list_element);
      sKeys.put("layout/file_library_recycler_item_0", R.layout.file_library_recycler_item);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/fragment_act_details_0", R.layout.fragment_act_details);
      // The landscape and default keys for fragment_activities both give
      // R.layout.fragment_activities, the layout that maps to number 27.
      sKeys.put("layout-land/fragment_activities_0", R.layout.fragment_activities);
      sKeys.put("layout/fragment_activities_0", R.layout.fragment_activities);
      sKeys.put("layout/fragment_add_participant_0", R.layout.fragment_add_participant);
      sKeys.put("layout/fragment_add_participants_0", R.layout.fragment_add_participants);
      sKeys.put("layout/fragment_add_room_0", R.layout.fragment_add_room);
      sKeys.put("layout/fragment_add_rooms_0", R.layout.fragment_add_rooms);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_groups_0", R.layout.fragment_groups);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_new_activity_0", R.layout.fragment_new_activity);
      sKeys.put("layout/fragment_repeat_0", R.layout.fragment_repeat);
      sKeys.put("layout/fragment_room_details_0", R.layout.fragment_room_details);
      sKeys.put("layout/fragment_rooms_0", R.layout.fragment_rooms);
      sKeys.put("layout/fragment_see_all_0", R.layout.fragment_see_all);
      sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
      sKeys.put("layout/group_header_view_0", R.layout.group_header_view);
      sKeys.put("layout/group_layout_0", R.layout.group_layout);
      sKeys.put("layout/group_list_element_0", R.layout.group_list_element);
      sKeys.put("layout/header_contact_layout_0", R.layout.header_contact_layout);
      sKeys.put("layout/header_group_layout_0", R.layout.header_group_layout);
      sKeys.put("layout/header_select_contact_layout_0", R.layout.header_select_contact_layout);
      sKeys.put("layout/lobby_room_layout_0", R.layout.lobby_room_layout);
      sKeys.put("layout/meeting_card_0", R.layout.meeting_card);
      // The key and resource keep the parcipant spelling, so getLayoutId answers only for that
      // exact tag.
      sKeys.put("layout/parcipant_card_0", R.layout.parcipant_card);
      sKeys.put("layout/participant_view_0", R.layout.participant_view);
      sKeys.put("layout/participants_group_header_view_0", R.layout.participants_group_header_view);
      sKeys.put("layout/personal_details_activity_0", R.layout.personal_details_activity);
      sKeys.put("layout/personal_details_fragment_0", R.layout.personal_details_fragment);
      sKeys.put("layout/private_chat_fragment_0", R.layout.private_chat_fragment);
      sKeys.put("layout/private_chat_participant_0", R.layout.private_chat_participant);
      sKeys.put("layout/private_message_bubble_0", R.layout.private_message_bubble);
      sKeys.put("layout/reset_password_fragment_0", R.layout.reset_password_fragment);
      sKeys.put("layout/room_list_item_0", R.layout.room_list_item);
      sKeys.put("layout/select_contact_layout_0", R.layout.select_contact_layout);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/subscription_fragment_0", R.layout.subscription_fragment);
      sKeys.put("layout/widget_activity_loading_0", R.layout.widget_activity_loading);
      sKeys.put("layout/widget_participant_0", R.layout.widget_participant);
      sKeys.put("layout/widget_participant_selected_0", R.layout.widget_participant_selected);
      sKeys.put("layout/widget_participant_summary_0", R.layout.widget_participant_summary);
      sKeys.put("layout/widget_room_0", R.layout.widget_room);
      sKeys.put("layout/widget_room_summary_0", R.layout.widget_room_summary);
      // This is the last key. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a key here still
      // binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/widget_subscription_0", R.layout.widget_subscription);
    }
  }
}
