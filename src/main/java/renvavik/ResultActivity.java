/*
 * Shows a result page for one of six numeric result types (1, 2, 3, 5, 16 or 17) taken from the
 * intent. loadIntentData picks the colors, strings, page id and ViewStub for that type, and maps a
 * source type from 1 to 5 to a name for event logging. onInit binds the stubs first because
 * loadIntentData reveals one of them, and it runs bindViews last so the chosen colors and texts
 * are applied. The action button launches a task through TaskLauncher and closes the page for
 * every type except 16. Type 16 instead waits for a PinnableWidgetProvider callback that exits
 * after 200 ms, and that listener is cleared in onDestroy. exitPage either replaces this screen
 * with AppManager's activity class or notifies its listener and finishes.
 */
package renvavik;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import evlenia.AppManager;
import evlenia.BaseActivity3;
import evlenia.EventReporter;
import evlenia.MessageDialogFragment;
import evlenia.MainHandler3;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.StringDecoder;
import evlenia.TaskLauncher;

public class ResultActivity extends BaseActivity3 implements View.OnClickListener {
    /**
     * Each stub is revealed only for its matching resultType, and setting a ViewStub visible
     * inflates its layout.
     */
    public ViewStub stubType1;
    public ViewStub stubType2;
    public ViewStub stubType3;
    public ViewStub stubType5;
    public ViewStub stubType16;
    public ViewStub stubType17;

    public ConstraintLayout rootLayout;
    public ImageView closeButton;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout actionButton;
    public TextView detailView;

    /**
     * -1 when the intent has no such extra, which makes loadIntentData call finish.
     */
    public int resultType;

    public String titleText;
    public String subtitleText;
    public String description;
    public int primaryColor;
    /**
     * Assigned only for types 16 and 17; otherwise it stays 0, and bindViews then uses
     * primaryColor for the detail text.
     */
    public int secondaryColor;
    public String pageId;

    public int sourceType;
    public String sourceName;
    /**
     * Registered with PinnableWidgetProvider only for type 16; when that provider reports success,
     * the page logs and exits.
     */
    public PinnableWidgetProvider.SuccessListener delayedStartCallback=()->{
        startDelayedExit();
    };

    private void startDelayedExit(){
        EventReporter.logPairB(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Waits 200 ms on the shared main handler before running exitPage.
        MainHandler3.getInstance().postDelayed(() -> {
            exitPage();
        },200L);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.uor) {
            exitPage();
        } else if (id ==R.id.bsrrsbot ) {
            // Launches the task for every type; only types other than 16 log and finish, so a type
            // 16 page stays open until the widget callback or the user exits it.
            TaskLauncher.launchTask(this, resultType);
            EventReporter.logQuadA(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pageId,sourceName,StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resultType!=16){
                EventReporter.logPairB(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish();
            }

        }else if (id ==R.id.rrurtuorw ) {
            showExitDialog();
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        bindStubs();
        loadIntentData();
        bindViews();
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.rbrbbsbr).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.torerrbs;
    }

    public final void bindStubs(){
        stubType2 =  findViewById(R.id.boobw);
        stubType1 =  findViewById(R.id.uwbbtet);
        stubType3 =  findViewById(R.id.rtt);
        stubType5 =  findViewById(R.id.ebutt);
        stubType16 =  findViewById(R.id.robr);
        stubType17 =  findViewById(R.id.tosstre);
    }

    public final void loadIntentData() {

        // Both extras default to -1, which matches none of the branches below.
        resultType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        sourceType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        // Runs before the -1 check, so registration also happens for a missing type.
        TaskLauncher.registerTask(this,resultType);
        if (resultType == -1) {
            // finish only schedules closing: the method keeps running, and with -1 no branch
            // matches, so the texts stay null and primaryColor stays 0 when bindViews applies
            // them.
            finish();
        }

        // Each branch sets the color, three strings, the page id and one stub; any other value
        // leaves all of them at their defaults and reveals no stub.
        if (resultType == 1) {
            primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleText = getString(R.string.rru);
            subtitleText = getString(R.string.turouboe);
            description = getString(R.string.srtoborwb);
            pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
            stubType1.setVisibility(View.VISIBLE);
        } else if (resultType == 2) {
            primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleText = getString(R.string.suwrt);
            subtitleText = getString(R.string.rrbewrtos);
            description = getString(R.string.owsero);
            pageId =StringDecoder.decode(new byte[]{}, new byte[]{});
            stubType2.setVisibility(View.VISIBLE);
        } else if (resultType == 3) {
            primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleText = getString(R.string.bsrtroes);
            subtitleText = getString(R.string.wbtbbwbur);
            description = getString(R.string.twobrtt);
            pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
            stubType3.setVisibility(View.VISIBLE);
        } else if (resultType == 5) {
            primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleText = getString(R.string.trbber);
            subtitleText = getString(R.string.rtrurrr);
            description = getString(R.string.wee);
            pageId =StringDecoder.decode(new byte[]{}, new byte[]{});
            stubType5.setVisibility(View.VISIBLE);
        } else if (resultType == 16) {
            primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleText = getString(R.string.tueuuoo);
            subtitleText = getString(R.string.ber);
            description = getString(R.string.eoror);
            pageId =StringDecoder.decode(new byte[]{}, new byte[]{});
            stubType16.setVisibility(View.VISIBLE);
        } else if (resultType == 17) {
            primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleText = getString(R.string.botw);
            subtitleText = getString(R.string.bw);
            description = getString(R.string.erurbrrrr);
            pageId =StringDecoder.decode(new byte[]{}, new byte[]{});
            stubType17.setVisibility(View.VISIBLE);
        }

        // A source type outside 1 to 5 leaves sourceName null, and it is logged as null.
        if (sourceType == 1) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sourceType == 2) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sourceType == 3) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sourceType == 4) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sourceType == 5) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        EventReporter.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}),
                pageId,sourceName);

    }

    public final void exitPage(){
        EventReporter.logQuadA(StringDecoder.decode(new byte[]{}, new byte[]{}),
                pageId,sourceName,StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A non-null activity class wins: the screen is replaced with an empty bundle and the
        // listener is not called; otherwise the listener, if set, receives AppManager's result
        // before finish.
        if (AppManager.getInstance().activityClass!=null){
            Bundle bundle = new Bundle();
            replaceScreen(AppManager.getInstance().activityClass,bundle);
        }else{
            if(AppManager.getInstance().getListener() != null){
                AppManager.getInstance().getListener().onResult(AppManager.getInstance().result);
            }
            finish();
        }

    }

    public final void bindViews() {
        rootLayout = (ConstraintLayout) findViewById(R.id.ootrrbes);
        rootLayout.setBackgroundColor(primaryColor);

        closeButton = (ImageView) findViewById(R.id.uor);
        titleView = (TextView) findViewById(R.id.rbbrs);
        subtitleView = (TextView) findViewById(R.id.sbswro);
        actionButton = (LinearLayout) findViewById(R.id.bsrrsbot);
        detailView = (TextView) findViewById(R.id.truuoubrb);
        TextView help=findViewById(R.id.rrurtuorw);
        closeButton.setOnClickListener(this);
        help.setOnClickListener(this);
        titleView.setText(titleText);
        subtitleView.setText(subtitleText);
        detailView.setText(description);
        // For example, type 1 leaves secondaryColor at 0, so the detail text takes primaryColor;
        // types 16 and 17 use their own secondary color.
        detailView.setTextColor(secondaryColor ==0? primaryColor : secondaryColor);
        actionButton.setOnClickListener(this);
        // Types 16 and 17 both reveal the extra view and the help text, but only type 16 registers
        // the widget listener.
        if (resultType == 16||resultType==17){
            findViewById(R.id.bwrru).setVisibility(View.VISIBLE);
            help.setVisibility(View.VISIBLE);
            if (resultType == 16){
                PinnableWidgetProvider.setListener(delayedStartCallback);
            }
        }
    }

    public final void showExitDialog(){
        MessageDialogFragment dialogFragment=new MessageDialogFragment();
        dialogFragment.setActivity(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener under the same type-16 condition used to register it in bindViews.
        if(resultType == 16){
            PinnableWidgetProvider.clearListener();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the close button: it logs and exits through exitPage instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
