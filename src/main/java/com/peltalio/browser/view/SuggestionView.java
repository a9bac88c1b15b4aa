/*
 * Provides a search input overlay that shows browsing history from the local Room database and
 * then remote search suggestions, together in one list. Each text change is debounced through a
 * main-thread Handler. After 100 ms, history is queried on an IO scheduler. Once the history is
 * displayed, a second 100 ms delay starts an OkHttp request whose JSON reply fills the suggestions
 * list. Both lists feed a single HistoryAdapter and are changed on the main thread. Submitting by
 * Enter, the search button or a tapped row resets and hides the view, then passes the trimmed text
 * to the SuggestionCallback.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltalio.browser.R;
import com.peltalio.browser.db.HistoryBean;
import com.peltalio.browser.db.HomeRoomDB;

import io.reactivex.Observable;
import evlenia.BrowserConfig;
import io.reactivex.disposables.CompositeDisposable;
import evlenia.HistoryAdapter;
import evlenia.IoScheduler;
import evlenia.KeyboardUtils;
import evlenia.MainScheduler;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import evlenia.RecyclerItemClickListener;
import io.reactivex.disposables.Disposable;
import evlenia.StringDecoder;
import evlenia.SuggestionViewBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

public class SuggestionView extends ConstraintLayout
{
	/**
	 * Serves both as the debounce delay between the history and suggestion stages and as the pause
	 * before show() raises the keyboard.
	 */
	public static final int DELAY_MS = 100;
	public static final int MSG_LOAD_HISTORY = 11;
	public boolean darkMode;
	public static final int MSG_LOAD_SUGGESTIONS = 10;
	public SuggestionViewBinding binding;
	/**
	 * Tracks only the remote-suggestion subscriptions; clearing it on each keystroke or reset
	 * keeps a stale request from replacing the list.
	 */
	public CompositeDisposable disposables = new CompositeDisposable();
	public SuggestionCallback suggestionCallback;
	/**
	 * The adapter holds these same list objects, so they are cleared and refilled in place rather
	 * than reassigned.
	 */
	public List<String> suggestions = new ArrayList<>();
	public List<HistoryBean> history = new ArrayList<>();
	public HistoryAdapter adapter;
	public VisibilityListener visibilityListener;

	// Debounces typing: history is looked up first, then remote suggestions follow
	public final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(@NonNull Message msg)
		{
			super.handleMessage(msg);
			// Removing any other queued message of the same kind means a burst of posts yields one
			// load per stage.
			if (msg.what == MSG_LOAD_SUGGESTIONS)
			{
				handler.removeMessages(MSG_LOAD_SUGGESTIONS);
				String query = (String) msg.obj;
				loadSuggestions(query);
			}
			else if (msg.what == MSG_LOAD_HISTORY)
			{
				handler.removeMessages(MSG_LOAD_HISTORY);
				String query = (String) msg.obj;
				loadHistory(query);
			}
		}
	};

	public SuggestionView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		binding = SuggestionViewBinding.inflate(LayoutInflater.from(context), this, true);
		init();
	}

	public final void loadHistory(String query)
	{
		if (query.trim().length() == 0)
		{
			return;
		}
		// The match runs on the IO scheduler and its result comes back on the main thread, where
		// showHistory schedules the suggestion stage; loadSuggestions is reached only through that
		// step.
		HomeRoomDB.getInstance()
				  .historyDao()
				  .getMatchHistory(StringDecoder.decode(new byte[]{}, new byte[]{}) + query
					  + StringDecoder.decode(new byte[]{}, new byte[]{}))
				  .subscribeOn(IoScheduler.get())
				  .observeOn(MainScheduler.get())
				  .subscribe(list -> this.showHistory(query, list));
	}

	private void showHistory(String query, List<HistoryBean> list) throws Exception
	{
		history.clear();
		history.addAll(list);
		adapter.notifyDataSetChanged();
		Message message = Message.obtain();
		message.what = MSG_LOAD_SUGGESTIONS;
		message.obj = query;
		// Replacing a pending suggestion message means only the latest query reaches the network,
		// 100 ms after its history arrived.
		handler.removeMessages(MSG_LOAD_SUGGESTIONS);
		handler.sendMessageDelayed(message, DELAY_MS);
	}

	private void onItemClick(View view, int pos)
	{
		try
		{
			// Rows list history first, then suggestions; with 3 history entries, position 4 maps
			// to suggestions index 1. A history row submits its pageUrl.
			if (pos < history.size())
			{
				HistoryBean historyBean = history.get(pos);
				binding.inputView.setText(historyBean.pageUrl);
				submit();
			}
			else
			{
				pos -= history.size();
				String text = suggestions.get(pos);
				binding.inputView.setText(text);
				submit();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void insertText(String s)
	{
		int selection = binding.inputView.getSelectionStart();
		Editable editable = binding.inputView.getEditableText();
		// With "abc" and the cursor at 1, inserting "x" gives "axbc"; a cursor at the end (3) or
		// none (-1) appends instead.
		if (selection >= 0 && selection < editable.length())
		{
			editable.insert(selection, s);
		}
		else
		{
			editable.append(s);
		}
	}

	public void updateIcon()
	{
		if (TextUtils.equals(BrowserConfig.KEY_NINE, StringDecoder.decode(new byte[]{}, new byte[]{})))
		{
			binding.iconView.setImageResource(R.drawable.a67);
		}
		else if (TextUtils.equals(BrowserConfig.KEY_NINE, StringDecoder.decode(new byte[]{}, new byte[]{})))
		{
			binding.iconView.setImageResource(R.drawable.a62);
		}
		else if (TextUtils.equals(BrowserConfig.KEY_NINE, StringDecoder.decode(new byte[]{}, new byte[]{})))
		{
			binding.iconView.setImageResource(R.drawable.a6b);
		}
	}

	public final void submit()
	{
		// The text is read before reset empties the input, so the callback still receives what the
		// user typed; blank input does nothing.
		String text = binding.inputView.getText().toString().trim();
		if (text.length() > 0)
		{
			reset();
			KeyboardUtils.hideKeyboard(getRootView());
			if (suggestionCallback != null)
			{
				suggestionCallback.onSearch(text);
			}
		}
	}

	public final void init()
	{
		updateIcon();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new HistoryAdapter(history, suggestions);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
			binding.recyclerView,
			(view, pos) -> this.onItemClick(view, pos)));
		binding.inputView.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Each change cancels in-flight suggestion requests and any pending history
				// lookup, restarting the 100 ms debounce.
				disposables.clear();
				handler.removeMessages(MSG_LOAD_HISTORY);
				if (s.toString().length() > 0)
				{
					Message message = Message.obtain();
					message.what = MSG_LOAD_HISTORY;
					message.obj = s.toString();
					handler.sendMessageDelayed(message, DELAY_MS);
					binding.backButton.setVisibility(View.INVISIBLE);
					binding.searchButton.setVisibility(View.VISIBLE);
					binding.clearButton.setVisibility(View.VISIBLE);
				}
				else
				{
					// Empty input drops both lists immediately and swaps the search and clear
					// buttons back for the back button.
					disposables.clear();
					history.clear();
					suggestions.clear();
					adapter.notifyDataSetChanged();
					binding.backButton.setVisibility(View.VISIBLE);
					binding.searchButton.setVisibility(View.INVISIBLE);
					binding.clearButton.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		binding.inputView.setOnKeyListener((view, keyCode, event) -> this.onKey(view, keyCode, event));
		binding.clearButton.setOnClickListener(view -> this.onClearTextClick(view));
		binding.backButton.setOnClickListener(this::onBackClick);
		binding.searchButton.setOnClickListener(this::onSearchClick);
		afterInit();
	}

	private void onBackClick(View view)
	{
		reset();
	}

	public final void afterInit()
	{
	}

	public void reset()
	{
		disposables.clear();
		suggestions.clear();
		history.clear();
		// Setting empty text runs the watcher's empty branch, which notifies the adapter about the
		// cleared lists and restores the buttons.
		binding.inputView.setText("");
		binding.inputView.clearFocus();
		KeyboardUtils.hideKeyboard(this);
		setVisibility(GONE);
		if (visibilityListener != null)
		{
			visibilityListener.onVisibilityChanged(false, darkMode);
		}
	}

	public void setText(String text)
	{
		binding.inputView.setText(text);
	}

	public void setSuggestionCallback(SuggestionCallback callback)
	{
		this.suggestionCallback = callback;
	}

	private void onClearTextClick(View view)
	{
		binding.inputView.setText("");
	}

	public void setDarkMode(boolean isDarkModePage)
	{
		this.darkMode = isDarkModePage;
	}

	private boolean onKey(View view, int keyCode, KeyEvent event)
	{
		// The key action is not checked, so key-down and key-up both reach submit; after the first
		// resets the input, the second finds empty text. Returning false lets the event continue.
		if (keyCode == KeyEvent.KEYCODE_ENTER)
		{
			submit();
		}
		return false;
	}

	public void loadSuggestions(final String query)
	{
		if (query.trim().length() == 0)
		{
			return;
		}
		// Wrapping the callback-based OkHttp call in an Observable lets its result arrive on the
		// main thread and be disposed through disposables.
		Observable.<List<String>>create(emitter -> SuggestionView.this.fetchSuggestions(query, emitter))
					  .subscribeOn(IoScheduler.get())
					  .observeOn(MainScheduler.get())
					  .subscribe(new Observer<List<String>>()
					  {
						  @Override
						  public void onSubscribe(Disposable resourceDisposable)
						  {
							  disposables.add(resourceDisposable);
						  }

						  @Override
						  public void onNext(List<String> strings)
						  {
							  suggestions.clear();
							  suggestions.addAll(strings);
							  adapter.notifyDataSetChanged();
						  }

						  @Override
						  public void onError(Throwable e)
						  {
						  }

						  @Override
						  public void onComplete()
						  {
						  }
					  });
	}

	private void fetchSuggestions(String query, ObservableEmitter<List<String>> emitter) throws Exception
	{
		Request.Builder builder = new Request.Builder()
			.url(StringDecoder.decode(new byte[]{}, new byte[]{}) + query);
		Request request = builder.get().build();
		new OkHttpClient.Builder().build().newCall(request).enqueue(
			new Callback() {
				@Override
				public void onFailure(Call call, IOException e)
				{
				}

				@Override
				public void onResponse(Call call, Response response)
				{
					try
					{
						// Expects a top-level array whose element 1 is an array of strings, e.g.
						// ["ab", ["abc", "abd"]] yields ["abc", "abd"].
						String result = response.body().string();
						List<String> suggestions = new ArrayList<>();
						JSONArray array = new JSONArray(result);
						JSONArray secondArray = (JSONArray) array.get(1);
						for (int i = 0; i < secondArray.length(); i++)
						{
							String string = (String) secondArray.get(i);
							suggestions.add(string);
						}
						emitter.onNext(suggestions);
						emitter.onComplete();
					}
					catch (Exception e)
					{
						// Parse or read failures are only logged and nothing is emitted, so the
						// shown suggestions stay as they were.
						e.printStackTrace();
					}
				}
			});
	}

	public void show()
	{
		// Opening always starts from an empty list so results from an earlier session are not
		// shown.
		suggestions.clear();
		history.clear();
		adapter.notifyDataSetChanged();
		setVisibility(VISIBLE);
		binding.inputView.requestFocus();
		// The keyboard is raised after DELAY_MS, once the view is visible and focused.
		binding.inputView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				KeyboardUtils.showKeyboard();
			}
		}, DELAY_MS);
		if (visibilityListener != null)
		{
			visibilityListener.onVisibilityChanged(true, darkMode);
		}
	}

	public void setHint(String hint)
	{
		binding.inputView.setHint(hint);
	}

	public EditText getInputView()
	{
		return binding.inputView;
	}

	private void onSearchClick(View view)
	{
		submit();
	}

	public void setVisibilityListener(VisibilityListener visibilityListener)
	{
		this.visibilityListener = visibilityListener;
	}

	public interface VisibilityListener
	{
		void onVisibilityChanged(boolean visible, boolean darkMode);
	}

	public interface SuggestionCallback
	{
		void onSearch(String query);
	}
}
