/*
 * Renders one expandable child row of the today-class list. bind checks the runtime type of a
 * TodayClassChildBase item and shows the one matching FrameLayout among eleven preset section
 * frames. frameHider empties that frame and hides the other visible frames. Content is rebuilt on
 * every bind, from inflated row layouts, code-built HTML text views, new WebViews or a vertical
 * list of call rows, and is dropped again when frameHider clears the frame on a later bind of the
 * same reused holder. A Your Book item instead starts BookMainActivity directly from bind.
 * Vocabulary cells are clickable: the shared click listener sends the tapped word to
 * TranslationService, and the reply returns through translationServiceListener as a long toast on
 * the hosting TodayClassActivity.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.activity.BaseActivity;
import com.welmerix.m.mobil_az.activity.BookMainActivity;
import com.welmerix.m.mobil_az.activity.TodayClassActivity;
import com.welmerix.m.mobil_az.component.TextViewOpenSansBold;
import com.welmerix.m.mobil_az.component.TextViewOpenSansRegular;
import com.welmerix.m.mobil_az.component.TextViewOpenSansSemiBold;
import com.welmerix.m.mobil_az.component.listener.OneShotClickListener;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.CallingTimes;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.InstructorLessonInfo;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.ListenYourClass;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.ReachForLessonBook;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.Remarks;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.StrongPoints;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.TodayClassChildBase;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.Vocabulary;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.WatchVideoLesson;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.WeakPoints;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.YourBook;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.YourRatings;
import com.welmerix.m.mobil_az.expandablerecylerview.viewholder.ChildViewHolder;
import com.welmerix.m.mobil_az.json.responsemodel.TranslationResponse;
import com.welmerix.m.mobil_az.json.responsemodel.login.Calling;
import com.welmerix.m.mobil_az.json.sendmodel.TranslationModel;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TranslationServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.service.TranslationService;
import com.welmerix.m.mobil_az.util.GraphicUtil;
import com.welmerix.m.mobil_az.util.TextSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Child holder for the today-class list. It must be created with a context that is a
 * TodayClassActivity, because the constructor casts it. Views built per bind are kept in fields so
 * the click listener can compare against them.
 */
public class TodayClassChildBaseViewHolder extends ChildViewHolder {

    /**
     * One container per section kind, looked up once in the constructor and reused across binds,
     * so what an earlier bind added stays until frameHider clears it.
     */
    private FrameLayout mFrameCalling, mFrameRatings, mFrameRemarks, mFrameStrong, mFrameWeak,
            mFrameInstructor, mFrameVocabulary,
            mFrameBook, mFrameListenBook, mFrameReachFor, mFrameWatchVideo;
    /**
     * Holds all eleven frames; frameHider walks this list to hide every section except the one
     * being bound, so a frame left out of the list would never be hidden.
     */
    private List<FrameLayout> frameGoneList;
    private LinearLayout linearCallingListLayout;
    /**
     * Used to inflate and create views, to build the translation service and to start activities
     * from bind and from click handlers.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private TextViewOpenSansRegular textView1, textView2, textView3, textView4, textView5,
            textView6, textView7, textView8, textView9, textView10;
    /**
     * The item view given to the constructor; several branches of bind declare a local named view
     * that shadows it inside that branch.
     */
    View view;
    /**
     * Each bind of a listen or reach-for item creates a new WebView here. Its own detach listener
     * pauses, empties and destroys it once it leaves the window, which also happens when
     * frameHider clears its frame on a later bind.
     */
    private WebView webViewLYC, webViewRFLB;
    public WebView webVideo;
    private static final String ERROR_TAG = "TodayClassChildBaseViewHolder ";
    /**
     * Text of the last tapped vocabulary cell; when a click matches none of the current cells, it
     * keeps the value from the previous click.
     */
    private String wordForTranslating;
    private TextView mIngredientTextView;
    /**
     * Same object as context, cast once so the translation reply can call showToastLong.
     */
    private TodayClassActivity activity;

    public TodayClassChildBaseViewHolder(View itemView, Context c) {
        super(itemView);

        view = itemView;
        context = c;
        // Throws ClassCastException unless the holder is built from a TodayClassActivity context.
        activity = (TodayClassActivity) context;

        // Every id must exist in the child row layout, otherwise the setTag calls below fail on a
        // null frame.
        mFrameCalling = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_calling);
        mFrameRatings = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_ratings);
        mFrameRemarks = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_remarks);
        mFrameStrong = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_strong);
        mFrameWeak = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_weak);

        mFrameInstructor = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_instructor);
        mFrameVocabulary = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_vocabulary);

        mFrameBook = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_book);
        mFrameListenBook = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_listen);
        mFrameReachFor = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_reach);
        mFrameWatchVideo = (FrameLayout) itemView.findViewById(R.id.today_class_recycler_child_container_video);

        // frameHider compares these tags as text, so each frame needs a distinct, non-null tag;
        // two frames sharing a tag would both count as the target and neither would be hidden.
        mFrameCalling.setTag("Calling Times");
        mFrameRatings.setTag("Your Ratings");
        mFrameRemarks.setTag("Remarks");
        mFrameStrong.setTag("Strong Points");
        mFrameWeak.setTag("Weak Points");

        mFrameVocabulary.setTag("Vocabulary");
        mFrameInstructor.setTag("Instructor/Lesson Information");

        mFrameBook.setTag("Your Book");
        mFrameListenBook.setTag("Listen Your Class");
        mFrameReachFor.setTag("Reach For Lesson Book");
        mFrameWatchVideo.setTag("Watch Video Lesson");

        // The order of the list does not change the outcome, since frameHider decides each frame
        // on its own.
        frameGoneList = new ArrayList<>();
        frameGoneList.add(mFrameCalling);
        frameGoneList.add(mFrameRatings);
        frameGoneList.add(mFrameRemarks);
        frameGoneList.add(mFrameStrong);
        frameGoneList.add(mFrameWeak);
        frameGoneList.add(mFrameVocabulary);
        frameGoneList.add(mFrameInstructor);
        frameGoneList.add(mFrameBook);
        frameGoneList.add(mFrameListenBook);
        frameGoneList.add(mFrameReachFor);
        frameGoneList.add(mFrameWatchVideo);
        // Rows are later inflated with a null root, so they take their size only from the frame
        // they are added to.
        layoutInflater = LayoutInflater.from(c);
    }

    /**
     * The instanceof chain picks one branch. Each branch builds new content, calls frameHider on
     * its own frame so earlier content and the other sections go away, and then adds the content.
     * If the item matches none of the listed types, or its branch finds no data (null or empty
     * URL, null word list, empty call list, null rating), no frame is changed and the row keeps
     * what the previous bind left.
     */
    public void bind(TodayClassChildBase todayClassChildBase) {

        Log.d("CHILD BASE", " name " + todayClassChildBase.getName());

        if (todayClassChildBase instanceof YourBook) {
            Log.d("CHILD BASE", " instance of your book");
            YourBook yourBook = (YourBook) todayClassChildBase;

            // The bookDate travels under the extra key "Your Book", which is the same text as the
            // book frame's tag.
            Intent intent = new Intent();
            intent.putExtra("Your Book", yourBook.getBookDate());
            intent.setClass(context, BookMainActivity.class);

            // The book frame is shown empty; nothing is added to it, and the activity starts every
            // time bind receives this item.
            frameHider(mFrameBook);
            context.startActivity(intent);
        } else if (todayClassChildBase instanceof InstructorLessonInfo) {
            InstructorLessonInfo instructorLessonInfo = (InstructorLessonInfo) todayClassChildBase;

            // Inflated with no parent; the instructor frame becomes its parent at addView.
            View view = layoutInflater.inflate(R.layout.row_today_lesson_instructor_layout, null);

            // The casts require these ids to be TextViewOpenSansRegular views inside
            // row_today_lesson_instructor_layout.
            TextViewOpenSansRegular lessonDateLeft = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_lesson_date_left_textView);
            TextViewOpenSansRegular lessonDateRight = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_lesson_date_right_textView);
            TextViewOpenSansRegular lessonHourLeft = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_lesson_hour_left_textView);
            TextViewOpenSansRegular lessonHourRight = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_lesson_hour_right_textView);
            TextViewOpenSansRegular lessonInstructor = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_lesson_instructor_textView);
            TextViewOpenSansRegular nameInstructor = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_name_instructor_textView);
            TextViewOpenSansRegular skypeNameInstructor = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_skype_name_instructor_textView);
            TextViewOpenSansRegular nameOfTheInstructor = (TextViewOpenSansRegular) view.findViewById(R.id.row_today_class_activity_name_of_the__instructor_textView);

            // The four views sized 17 are exactly the ones that get model values below; the views
            // sized 16 keep the text from the layout.
            lessonDateLeft.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
            lessonDateRight.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
            lessonHourLeft.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
            lessonHourRight.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
            lessonInstructor.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
            nameInstructor.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());
            skypeNameInstructor.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
            nameOfTheInstructor.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize17());

            if (instructorLessonInfo != null) {
                lessonDateRight.setText(instructorLessonInfo.getModel().getLessonDate());
                lessonHourRight.setText(instructorLessonInfo.getModel().getLessonHour());
                nameInstructor.setText(instructorLessonInfo.getModel().getNameOfTeacher());
                nameOfTheInstructor.setText(instructorLessonInfo.getModel().getSkypeName());
            }
            // frameHider must run before addView because it calls removeAllViews; in the other
            // order the new content would be removed at once. Every branch keeps this order.
            frameHider(mFrameInstructor);
            mFrameInstructor.addView(view);

        } else if (todayClassChildBase instanceof ListenYourClass) {

            Log.v("LYC", "Listen Your Class");

            BaseActivity baseActivity = (BaseActivity) context;
            TodayClassActivity todayClassActivity = (TodayClassActivity) context;

            ListenYourClass listenYourClass = (ListenYourClass) todayClassChildBase;
            // With a null or empty URL the whole section is skipped, so the listen frame keeps
            // whatever visibility and content an earlier bind left.
            if (listenYourClass.getUrl() != null && !listenYourClass.getUrl().equals("")) {
                webViewLYC = new WebView(context);

                webViewLYC.setWebChromeClient(new WebChromeClient());
                // LOAD_DEFAULT lets normal HTTP caching rules decide between cache and network.
                webViewLYC.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webViewLYC.getSettings().setJavaScriptEnabled(true);
                // An initial scale of 1, together with the wide viewport and overview mode set
                // below, opens the page zoomed out to fit its width.
                webViewLYC.setInitialScale(1);
                // Every link the page follows loads in this same WebView; returning true reports
                // the URL as handled, so no outside browser is opened.
                webViewLYC.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                // Cleanup is tied to detachment. When the view leaves the window, through
                // scrolling away or through frameHider's removeAllViews on a later bind, it is
                // paused, stripped of child views and destroyed, so this instance cannot be shown
                // again.
                webViewLYC.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        Log.v("Webview LYC", "onAttach");
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        Log.v("Webview LYC", "onDetach");
                        if (v != null) {
                            ((WebView) v).onPause();
                            ((WebView) v).removeAllViews();
                            ((WebView) v).destroy();
                        }
                    }
                });

                // These calls change the same settings object configured above, adding to those
                // earlier calls.
                WebSettings webSettings = webViewLYC.getSettings();
                webSettings.setJavaScriptEnabled(true);

                // Built-in zoom controls are switched on, but setSupportZoom(false) below turns
                // zooming off, so the page stays at its fitted scale.
                webSettings.setBuiltInZoomControls(true);
                webSettings.setAllowContentAccess(true);

                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(false);
                webSettings.setUseWideViewPort(true);

                // Only exceptions thrown synchronously by loadUrl are caught and logged; page load
                // failures happen later and never reach this block.
                try {
                    webViewLYC.loadUrl(listenYourClass.getUrl());
                } catch (Exception e) {
                    Log.v("Listen Audio", " WEBVIEW ERROR " + e.getMessage() + " " + e.getStackTrace());
                }

                // The WebView is added after the frame is emptied, and it is only attached to the
                // window once the frame itself is on screen.
                frameHider(mFrameListenBook);
                mFrameListenBook.addView(webViewLYC);
            }

        } else if (todayClassChildBase instanceof WeakPoints) {

            WeakPoints weakPoints = (WeakPoints) todayClassChildBase;

            // The weak points, strong points and remarks sections follow one pattern: a text view
            // built in code that shows the item's HTML as parsed by Html.fromHtml, in the shared
            // gray header color.
            TextViewOpenSansRegular textview = new TextViewOpenSansRegular(context);
            int headerColor = ContextCompat.getColor(context, R.color.change_tt_spinner_header_gray_texts);
            // The value GraphicUtil.convertToDP returns for 5.0F is the base padding, which
            // setPadding treats as pixels. The left side gets three times that base, so a base of
            // 13 gives 39 on the left and 13 on the top, right and bottom.
            int PxTopLeftRightBottom = GraphicUtil.convertToDP(5.0F);
            textview.setText(Html.fromHtml(weakPoints.getHtml()));
            // The unit here is SP, so the user's font scale setting applies, unlike the DIP sizes
            // used in the other sections.
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize16());
            textview.setPadding(PxTopLeftRightBottom * 3, PxTopLeftRightBottom, PxTopLeftRightBottom, PxTopLeftRightBottom);
            textview.setTextColor(headerColor);

            frameHider(mFrameWeak);
            mFrameWeak.addView(textview);

        } else if (todayClassChildBase instanceof StrongPoints) {

            // Built exactly like the weak points text; only the source item and the target frame
            // differ.
            StrongPoints strongPoints = (StrongPoints) todayClassChildBase;

            TextViewOpenSansRegular textview = new TextViewOpenSansRegular(context);
            int headerColor = ContextCompat.getColor(context, R.color.change_tt_spinner_header_gray_texts);
            int PxTopLeftRightBottom = GraphicUtil.convertToDP(5.0F);
            textview.setText(Html.fromHtml(strongPoints.getHtml()));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize16());
            textview.setPadding(PxTopLeftRightBottom * 3, PxTopLeftRightBottom, PxTopLeftRightBottom, PxTopLeftRightBottom);
            textview.setTextColor(headerColor);

            frameHider(mFrameStrong);
            mFrameStrong.addView(textview);

        } else if (todayClassChildBase instanceof Remarks) {

            // Same recipe as the weak and strong points, with one added background color.
            Remarks remarks = (Remarks) todayClassChildBase;
            TextViewOpenSansRegular textview = new TextViewOpenSansRegular(context);
            int headerColor = ContextCompat.getColor(context, R.color.change_tt_spinner_header_gray_texts);
            int PxTopLeftRightBottom = GraphicUtil.convertToDP(5.0F);
            textview.setText(Html.fromHtml(remarks.getHtml()));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize16());
            textview.setPadding(PxTopLeftRightBottom * 3, PxTopLeftRightBottom, PxTopLeftRightBottom, PxTopLeftRightBottom);
            textview.setTextColor(headerColor);
            // Only the remarks text gets a background fill, taken from the color_F2F2F2 resource,
            // behind its padded text.
            textview.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F2F2F2));
            frameHider(mFrameRemarks);
            mFrameRemarks.addView(textview);

        } else if (todayClassChildBase instanceof Vocabulary) {

            Vocabulary vocabulary = (Vocabulary) todayClassChildBase;
            //Vocabulary bölümü için layout
            View view = layoutInflater.inflate(R.layout.row_today_recycler_vocabulary_layout, null);

            // Kept in fields, not locals, so textViewsClickListener can tell which cell was tapped
            // by comparing references; a later vocabulary bind replaces them.
            textView1 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView1);
            textView2 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView2);
            textView3 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView3);
            textView4 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView4);
            textView5 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView5);
            textView6 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView6);
            textView7 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView7);
            textView8 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView8);
            textView9 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView9);
            textView10 = (TextViewOpenSansRegular) view.findViewById(R.id.today_class_recycler_base_vocabulary_textView10);

            textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());
            textView10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize15());

            // All ten cells share one listener, which reads the tapped cell's text at click time,
            // so a cell that still shows its layout text is sent for translation too.
            textView1.setOnClickListener(textViewsClickListener);
            textView2.setOnClickListener(textViewsClickListener);
            textView3.setOnClickListener(textViewsClickListener);
            textView4.setOnClickListener(textViewsClickListener);
            textView5.setOnClickListener(textViewsClickListener);
            textView6.setOnClickListener(textViewsClickListener);
            textView7.setOnClickListener(textViewsClickListener);
            textView8.setOnClickListener(textViewsClickListener);
            textView9.setOnClickListener(textViewsClickListener);
            textView10.setOnClickListener(textViewsClickListener);

            // A null word list skips the section; the inflated view is dropped and the frame is
            // left as it was.
            if (vocabulary.getWordList() != null) {
                List<String> sList = vocabulary.getWordList();
                String tempString = "";

                int index = 0;
                // Word i goes to the cell named textView(i+1) through the switch below. The loop
                // stops at the list size; index 10 would build textView11, which only reaches
                // default, so at most ten words are shown. With three words, cells 1 to 3 get text
                // and cells 4 to 10 keep the layout text.
                while (index < sList.size() && index <= 10) {
                    tempString = "textView" + (index + 1);

                    // The case order has no effect; the built name alone picks the case.
                    switch (tempString) {

                        case "textView1":
                            if (sList.size() > index) {
                                textView1.setText(sList.get(index));
                            }
                            break;

                        case "textView4":
                            if (sList.size() > index) {
                                textView4.setText(sList.get(index));
                            }
                            break;

                        case "textView5":
                            if (sList.size() > index) {
                                textView5.setText(sList.get(index));
                            }
                            break;

                        case "textView6":
                            if (sList.size() > index) {
                                textView6.setText(sList.get(index));
                            }
                            break;

                        case "textView7":
                            if (sList.size() > index) {
                                textView7.setText(sList.get(index));
                            }
                            break;

                        case "textView8":
                            if (sList.size() > index) {
                                textView8.setText(sList.get(index));
                            }
                            break;

                        case "textView9":
                            if (sList.size() > index) {
                                textView9.setText(sList.get(index));
                            }
                            break;

                        case "textView10":
                            if (sList.size() > index) {
                                textView10.setText(sList.get(index));
                            }
                            break;

                        case "textView2":
                            if (sList.size() > index) {
                                textView2.setText(sList.get(index));
                            }
                            break;

                        case "textView3":
                            if (sList.size() > index) {
                                textView3.setText(sList.get(index));
                            }
                            break;

                        default:
                            break;
                    }

                    index = index + 1;
                }
                // Still inside the null check, so an empty but non-null list still shows the
                // frame, with every cell at its layout text.
                frameHider(mFrameVocabulary);
                mFrameVocabulary.addView(view);
            }

        } else if (todayClassChildBase instanceof CallingTimes) {
            // Only a non-empty list builds the section; a null or empty list leaves the calling
            // frame as it was.
            List<Calling> list = ((CallingTimes) todayClassChildBase).getCallingTimes();
            if (list != null && list.size() > 0) {

                // A new vertical container on each bind holds one inflated row per Calling entry,
                // in list order, and fills the width of the frame.
                linearCallingListLayout = new LinearLayout(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearCallingListLayout.setLayoutParams(lp);
                linearCallingListLayout.setOrientation(LinearLayout.VERTICAL);

                for (int i = 0; i < list.size(); i++) {
                    //Calling Times bölümü için layout
                    View view = layoutInflater.inflate(R.layout.row_today_recycler_calling_child_layout, null);
                    // The casts require both ids to be TextViewOpenSansSemiBold views in
                    // row_today_recycler_calling_child_layout.
                    TextViewOpenSansSemiBold callingTime = (TextViewOpenSansSemiBold) view.findViewById(R.id.row_today_class_activity_calling_time_textView);
                    TextViewOpenSansSemiBold skypeName = (TextViewOpenSansSemiBold) view.findViewById(R.id.row_today_class_activity_skypeName_textView);

                    callingTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
                    skypeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());

                    // Hour and minute are joined exactly as the getters return them, with no
                    // padding: values 9 and 5 give "9:5", while "09" and "05" give "09:05".
                    String hourAndMinutes = list.get(i).getHour() + ":" +
                            list.get(i).getMinute();
                    // The phone value goes into the row's second text view.
                    String phone = list.get(i).getPhone();

                    callingTime.setText(hourAndMinutes);
                    skypeName.setText(phone);
                    linearCallingListLayout.addView(view);
                }

                frameHider(mFrameCalling);
                mFrameCalling.addView(linearCallingListLayout);
            }

        } else if (todayClassChildBase instanceof ReachForLessonBook) {
            ReachForLessonBook reachForListenBook = (ReachForLessonBook) todayClassChildBase;
            // Same WebView setup as the listen section, plus the plugin state and
            // smooth-transition settings. A null or empty URL skips the section and leaves the
            // frame unchanged.
            if (reachForListenBook.getUrl() != null && !reachForListenBook.getUrl().equals("")) {

                // A new WebView on each bind; its detach listener below destroys it in the same
                // way as the listen one.
                webViewRFLB = new WebView(context);
                webViewRFLB.setWebChromeClient(new WebChromeClient());
                webViewRFLB.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webViewRFLB.getSettings().setJavaScriptEnabled(true);
                webViewRFLB.setInitialScale(1);
                webViewRFLB.getSettings().setPluginState(WebSettings.PluginState.ON);
                webViewRFLB.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                webViewRFLB.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        Log.v("Webview RFLB", "onAttach");
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        Log.v("Webview RFLB", "onDetach");
                        if (v != null) {
                            ((WebView) v).onPause();
                            ((WebView) v).removeAllViews();
                            ((WebView) v).destroy();
                        }
                    }
                });

                WebSettings webSettings = webViewRFLB.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setAllowContentAccess(true);
                webSettings.setEnableSmoothTransition(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(false);
                webSettings.setUseWideViewPort(true);

                try {
                    // As in the listen section, only synchronous exceptions from loadUrl are
                    // caught here.
                    webViewRFLB.loadUrl(reachForListenBook.getUrl());
                } catch (Exception e) {
                    Log.v("Reach For Listen Book", " WEBVIEW ERROR " + e.getMessage() + " " + e.getStackTrace());
                }

                frameHider(mFrameReachFor);
                mFrameReachFor.addView(webViewRFLB);
            }
        } else if (todayClassChildBase instanceof WatchVideoLesson) {
            WatchVideoLesson watchVideoLesson = (WatchVideoLesson) todayClassChildBase;
            // Without a URL nothing is built and the video frame keeps its earlier state.
            if (watchVideoLesson.getUrl() != null && !watchVideoLesson.getUrl().equals("")) {
                //Video bölümü için layout
                View view = layoutInflater.inflate(R.layout.row_today_recycler_video_layout, null);
                ImageView imageViewBg = (ImageView) view.findViewById(R.id.row_recycler_video_bg_image);
                ImageView imageViewPlay = (ImageView) view.findViewById(R.id.row_recycler_video_play_image);

                // A null bitmap leaves whatever image the inflated layout already provides.
                if (watchVideoLesson.getImageBg() != null) {
                    imageViewBg.setImageBitmap(watchVideoLesson.getImageBg());
                }

                // The play image is the only part of this section that reacts to a tap; the
                // watchVideoLesson captured here is the item of this bind.
                imageViewPlay.setOnClickListener(new OneShotClickListener(500) {
                    @Override
                    public void onOneShotClick(View v) {

                        // ACTION_VIEW hands the URL to another app; startActivity throws
                        // ActivityNotFoundException if no app on the device can handle it.
                        Intent videoInWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(watchVideoLesson.getUrl()));
                        context.startActivity(videoInWeb);
                    }
                });

                frameHider(mFrameWatchVideo);
                mFrameWatchVideo.addView(view);
            }

        } else if (todayClassChildBase instanceof YourRatings) {
            YourRatings yourRatings = (YourRatings) todayClassChildBase;
            // A null rating object skips the section and leaves the ratings frame unchanged.
            if (yourRatings.getRating() != null) {
                // Each grade is upper-cased, or replaced by the word "null" when it is missing or
                // blank, so one string test below covers both cases. A grade of " b " is not blank
                // after trim and stays untrimmed as " B ". A real grade spelled null in any letter
                // case is hidden as well.
                String listening = yourRatings.getRating().getListening() != null
                        && !yourRatings.getRating().getListening().trim().equals("") ?
                        yourRatings.getRating().getListening().toUpperCase() : "null";

                String reading = yourRatings.getRating().getReading() != null
                        && !yourRatings.getRating().getReading().trim().equals("") ?
                        yourRatings.getRating().getReading().toUpperCase() : "null";

                String speaking = yourRatings.getRating().getSpeaking() != null
                        && !yourRatings.getRating().getSpeaking().trim().equals("") ?
                        yourRatings.getRating().getSpeaking().toUpperCase() : "null";

                String vocabulary = yourRatings.getRating().getVocabulary() != null
                        && !yourRatings.getRating().getVocabulary().trim().equals("") ?
                        yourRatings.getRating().getVocabulary().toUpperCase() : "null";

                String grammar = yourRatings.getRating().getGrammar() != null
                        && !yourRatings.getRating().getGrammar().trim().equals("") ?
                        yourRatings.getRating().getGrammar().toUpperCase() : "null";

                //Ratings bölümü için layout // row_today_recycler_ratings_layout
                View view = layoutInflater.inflate(R.layout.row_today_recycler_ratings_layout, null);
                ImageView listeningImage = (ImageView) view.findViewById(R.id.today_class_recycler_ratings_listening_imageView);
                ImageView readingImage = (ImageView) view.findViewById(R.id.today_class_recycler_ratings_reading_imageView);
                ImageView speakingImage = (ImageView) view.findViewById(R.id.today_class_recycler_ratings_speaking_imageView);
                ImageView vocabularyImage = (ImageView) view.findViewById(R.id.today_class_recycler_ratings_vocabulary_imageView);
                ImageView grammarImage = (ImageView) view.findViewById(R.id.today_class_recycler_ratings_grammar_imageView);

                TextViewOpenSansSemiBold listeningTextView = (TextViewOpenSansSemiBold) view.findViewById(R.id.today_class_recycler_ratings_listening_textView);
                TextViewOpenSansSemiBold readingTextView = (TextViewOpenSansSemiBold) view.findViewById(R.id.today_class_recycler_ratings_reading_textView);
                TextViewOpenSansSemiBold speakingTextView = (TextViewOpenSansSemiBold) view.findViewById(R.id.today_class_recycler_ratings_speaking_textView);
                TextViewOpenSansSemiBold vocabularyTextView = (TextViewOpenSansSemiBold) view.findViewById(R.id.today_class_recycler_ratings_vocabulary_textView);
                TextViewOpenSansSemiBold grammarTextView = (TextViewOpenSansSemiBold) view.findViewById(R.id.today_class_recycler_ratings_grammar_textView);

                TextViewOpenSansBold listeningNote = (TextViewOpenSansBold) view.findViewById(R.id.today_class_recycler_ratings_listening_note_textView);
                TextViewOpenSansBold readingNote = (TextViewOpenSansBold) view.findViewById(R.id.today_class_recycler_ratings_reading_note_textView);
                TextViewOpenSansBold speakingNote = (TextViewOpenSansBold) view.findViewById(R.id.today_class_recycler_ratings_speaking_note_textView);
                TextViewOpenSansBold vocabularyNote = (TextViewOpenSansBold) view.findViewById(R.id.today_class_recycler_ratings_vocabulary_note_textView);
                TextViewOpenSansBold grammarNote = (TextViewOpenSansBold) view.findViewById(R.id.today_class_recycler_ratings_grammar_note_textView);

                // Skill labels get size 12 and the grade notes size 19, both in DIP.
                listeningTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
                readingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
                speakingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
                vocabularyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
                grammarTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());

                listeningNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());
                readingNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());
                speakingNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());
                vocabularyNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());
                grammarNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize19());

                //LISTENING
                if (listening.equalsIgnoreCase("null")) {
                    // INVISIBLE rather than GONE keeps the bar's slot, so the five columns stay
                    // aligned; the note is set empty so nothing appears beside the missing bar.
                    listeningImage.setVisibility(View.INVISIBLE);
                    listeningNote.setText("");
                } else {
                    // The bar height comes from GraphicUtil.calculateGraphicBarHeight for the
                    // grade string and is written into the image's existing layout params.
                    // setLayoutParams is needed so the layout picks up the new height.
                    int pixels4 = GraphicUtil.calculateGraphicBarHeight(listening);
                    ViewGroup.LayoutParams params = listeningImage.getLayoutParams();
                    params.height = pixels4;
                    listeningImage.setLayoutParams(params);

                    listeningNote.setText(listening);
                }

                //READING
                if (reading.equalsIgnoreCase("null")) {
                    // Missing reading grade: handled like listening, keeping the column slot and
                    // blanking the note.
                    readingImage.setVisibility(View.INVISIBLE);
                    readingNote.setText("");
                } else {
                    int pixels4 = GraphicUtil.calculateGraphicBarHeight(reading);
                    ViewGroup.LayoutParams params = readingImage.getLayoutParams();
                    params.height = pixels4;
                    readingImage.setLayoutParams(params);

                    readingNote.setText(reading);
                }

                //SPEAKING
                if (speaking.equalsIgnoreCase("null")) {
                    // Missing speaking grade: handled like listening.
                    speakingImage.setVisibility(View.INVISIBLE);
                    speakingNote.setText("");
                } else {
                    int pixels4 = GraphicUtil.calculateGraphicBarHeight(speaking);
                    ViewGroup.LayoutParams params = speakingImage.getLayoutParams();
                    params.height = pixels4;
                    speakingImage.setLayoutParams(params);

                    speakingNote.setText(speaking);
                }

                //VOCABULARY
                if (vocabulary.equalsIgnoreCase("null")) {
                    // Here vocabulary is the grade string built above, not the Vocabulary item
                    // type; a missing grade is handled like listening.
                    vocabularyImage.setVisibility(View.INVISIBLE);
                    vocabularyNote.setText("");
                } else {
                    int pixels4 = GraphicUtil.calculateGraphicBarHeight(vocabulary);
                    ViewGroup.LayoutParams params = vocabularyImage.getLayoutParams();
                    params.height = pixels4;
                    vocabularyImage.setLayoutParams(params);

                    vocabularyNote.setText(vocabulary);
                }

                //GRAMMAR
                if (grammar.equalsIgnoreCase("null")) {
                    // Missing grammar grade: handled like listening.
                    grammarImage.setVisibility(View.INVISIBLE);
                    grammarNote.setText("");
                } else {
                    int pixels4 = GraphicUtil.calculateGraphicBarHeight(grammar);
                    ViewGroup.LayoutParams params = grammarImage.getLayoutParams();
                    params.height = pixels4;
                    grammarImage.setLayoutParams(params);

                    grammarNote.setText(grammar);
                }

                // The ratings view is added only after frameHider has emptied the frame and hidden
                // the other sections.
                frameHider(mFrameRatings);
                mFrameRatings.addView(view);
            }
        }
    }

    /**
     * Created together with the holder, before the constructor body runs, so it is ready for every
     * vocabulary bind. It finds the tapped cell by reference among the ten current fields and
     * stores its text. Unless that text is a single asterisk, it starts a translation request
     * using the language string "en|az" and the link from HttpLink.getTranslateLink(); the reply
     * arrives in translationServiceListener.
     */
    OneShotClickListener textViewsClickListener = new OneShotClickListener(2500) {
        @Override
        public void onOneShotClick(View v) {

            if (v == textView1) {
                Log.v("TextView1", "is clicked!.");
                wordForTranslating = textView1.getText().toString();
            } else if (v == textView2) {
                Log.v("TextView2", "is clicked!.");
                wordForTranslating = textView2.getText().toString();
            } else if (v == textView3) {
                Log.v("TextView3", "is clicked!.");
                wordForTranslating = textView3.getText().toString();
            } else if (v == textView4) {
                Log.v("TextView4", "is clicked!.");
                wordForTranslating = textView4.getText().toString();
            } else if (v == textView5) {
                Log.v("TextView5", "is clicked!.");
                wordForTranslating = textView5.getText().toString();
            } else if (v == textView6) {
                Log.v("TextView6", "is clicked!.");
                wordForTranslating = textView6.getText().toString();
            } else if (v == textView7) {
                Log.v("TextView7", "is clicked!.");
                wordForTranslating = textView7.getText().toString();
            } else if (v == textView8) {
                Log.v("TextView8", "is clicked!.");
                wordForTranslating = textView8.getText().toString();
            } else if (v == textView9) {
                Log.v("TextView9", "is clicked!.");
                wordForTranslating = textView9.getText().toString();
            } else if (v == textView10) {
                Log.v("TextView10", "is clicked!.");
                wordForTranslating = textView10.getText().toString();
            }

            //The star-shaped state in vocabulary is not translation.
            if (!wordForTranslating.equals("*")) {

                // Each accepted tap creates a new TranslationModel and TranslationService; nothing
                // waits for or cancels an earlier request, so every request that gets a reply
                // produces its own toast.
                TranslationModel translationModel = new TranslationModel();
                translationModel.setWord(wordForTranslating);
                translationModel.setLanguage("en|az");

                TranslationService translationService = new TranslationService(context,
                        translationServiceListener,
                        HttpLink.getTranslateLink());
                translationService.sendWordAndLanguageData(translationModel);
            } else {
                Log.v("TRANSLATE", "The word is the sign of the star.");
            }
        }
    };

    /**
     * Only getResponse does anything; onComplete and onError are empty, so a failure reported
     * through onError shows nothing to the user.
     */
    TranslationServiceListener<String> translationServiceListener = new TranslationServiceListener<String>() {
        @Override
        public void onComplete(ResponseEventModel<String> response) {
        }

        @Override
        public void onError(ErrorModel errorModel) {
        }

        @Override
        public void getResponse(TranslationResponse response) {

            Log.d("TEST", "getResponse: view holder");

            // Both branches show the first word of the reply as a long toast; only the error
            // branch checks that word for null first. In either branch getWords() must hold at
            // least one entry, or get(0) throws.
            if (response.isError()) {
                if (response.getWords().get(0) != null) {
                    String responseWords = response.getWords().get(0);
                    Log.d("TransSer:Vholder", "getResponse: " + responseWords);

                    activity.showToastLong(responseWords);
                }

            } else {

                // On success the first entry is shown as it is, with no null check.
                String responseWords = response.getWords().get(0);
                Log.d("TransSer:Vholder", "getResponse: " + responseWords);

                activity.showToastLong(responseWords);

            }
        }
    };

    /**
     * Shows the given frame, emptied of what an earlier bind of this reused holder added to it,
     * and sets every other visible frame in frameGoneList to GONE, so hidden sections take no
     * space. Frames are matched by tag, not by reference.
     */
    private void frameHider(FrameLayout frameLayout) {
        // Clearing first also detaches any WebView added by an earlier bind, which triggers its
        // destroy listener.
        frameLayout.removeAllViews();
        for (FrameLayout f : frameGoneList) {
            // The target is recognised by matching tag text and is set VISIBLE each time the loop
            // reaches it in the list.
            if (frameLayout.getTag().toString().equals(f.getTag().toString())) {
                frameLayout.setVisibility(View.VISIBLE);
            } else {
                Log.d("FRAME TEST", frameLayout.getTag().toString() + " ");

                // Only frames that are currently VISIBLE are changed, so a frame that is already
                // INVISIBLE stays INVISIBLE and keeps its space.
                if (f.getVisibility() == View.VISIBLE) {
                    // The frame ends up GONE; the INVISIBLE step just before it has no lasting
                    // effect.
                    f.setVisibility(View.INVISIBLE);
                    f.setVisibility(View.GONE);
                }
            }
        }
    }
}
