/*
 * Shows a report from a ReportAdapter as a sectioned list in a fragment, with optional segment and
 * filter selectors, header and footer cells, search, a date range picker and pull-to-refresh.
 * onCreate builds the adapter from a layout file and layout id taken from saved state or
 * arguments. onViewCreated wires the selectors to showSegment and selectFilter, and registers an
 * observer whose changes run refreshView and a list notification on the UI thread. Cell, header,
 * footer and menu actions all go through triggerAction to the source, and executeAction turns the
 * returned map into finishing, an alert, a maps intent, a delegate callback or a nested report
 * screen. Sync-complete broadcasts are received only between onResume and onPause.
 */
package com.obleza.norsarix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.CalendarFragment;
import com.obleza.norsarix.app.report.ReportAdapter;
import com.obleza.norsarix.app.report.ReportGalleryFragment;
import com.obleza.norsarix.app.report.ReportViewHolder;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.support.Consumer;
import com.obleza.view.adapter.RecyclerAdapter;
import com.obleza.view.adapter.RecyclerViewSectionedAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportFragment extends NorsarixFragment {
	/**
	 * Keys used in arguments and saved state; HIDE_SHADOW_EFFECT hides both report shadow views
	 * when set in the arguments.
	 */
	public static final String LAYOUT_FILE = "LAYOUT_FILE", LAYOUT_ID = "LAYOUT_ID", HIDE_SHADOW_EFFECT = "HIDE_SHADOW_EFFECT";
	/**
	 * Request codes for startActivityForResult: CHANGE_DATE_RANGE for the calendar picker,
	 * REPORT_FRAGMENT for nested report screens opened by executeAction.
	 */
	private static final int CHANGE_DATE_RANGE = 567,
			REPORT_FRAGMENT = 568;
	/**
	 * A nested report screen returns this code to make this one invalidate the source cache in
	 * onActivityResult.
	 */
	protected static final int RESULT_INVALIDATE = 10;
	/**
	 * Static cache from a lower-cased row type to a resource id (layout, style, or 0 when neither
	 * exists), shared by every instance.
	 */
	protected static Map<String, Integer> rowTypes = new HashMap<>();
	/**
	 * Resource ids whose views failed DataBindingUtil.bind; a false value skips the binding
	 * attempt, while absent ids are still tried.
	 */
	protected static Map<Integer, Boolean> nonBindingTypes = new HashMap<>();

	/**
	 * Report model, created in onCreate and released in onDestroy.
	 */
	private ReportAdapter source;
	private String layoutFile, layoutId;
	private ViewGroup segments, filters, header, footer;
	private TextView dateRange;
	private View search, datebar;
	private SwipeRefreshLayout refreshControl;
	/**
	 * Bridges source to the list view; rebuilt on each onViewCreated.
	 */
	private RecyclerViewSectionedAdapter adapter;
	protected ViewDataBinding binding;

	/**
	 * Shared by the nested row adapters and by header and footer holders, so cells of the same
	 * type can be reused across them.
	 */
	private RecyclerView.RecycledViewPool sharedViewPool = new RecyclerView.RecycledViewPool();
	/**
	 * Attached to the list only while the source is paginated (see refreshView) and detached
	 * otherwise.
	 */
	SnapHelper snapHelper = new LinearSnapHelper();
	// Delegate for receiving callback actions from the fragment
	private ReportFragmentDelegate delegate = null;

	public ReportFragment() {
		// Needed so onCreateOptionsMenu runs and adds the search, calendar and action items.
		setHasOptionsMenu(true);
	}

	private NorsarixServiceEvents events = new NorsarixServiceEvents(getContext(), false) {
		public void onIntent(Intent intent) {
			// Only the reportSyncComplete event is handled; any other event is ignored.
			if ("reportSyncComplete".equals(intent.getStringExtra("event")))
				reportSyncComplete();
		}
	};

	/**
	 * Data changed or a failed sync refreshes the segment without requesting another sync, so new
	 * data or the error shows. Otherwise only the spinner state is updated. The delegate then
	 * learns whether data changed.
	 */
	protected void reportSyncComplete() {
		boolean dataChanged = source.checkIfDataChanged();
		if (dataChanged || source.getHasSyncError()) {
			refreshSegment(false);
		} else
			updateRefreshing(false);
		if (delegate != null)
			delegate.onSyncCompleted(dataChanged);
	}

	// interfaces
	public interface ReportFragmentDelegate {
		/**
		 * Returning false lets executeAction handle the target itself.
		 */
		default boolean onExecuteAction(String action, Map<String, String> params) {
			return false;
		}

		/**
		 * Returning false suppresses the source's error notice.
		 */
		default boolean showNotices() {
			return true;
		}

		/**
		 * When a delegate is set, this call replaces the fragment's own spinner update after a
		 * date step.
		 */
		default void onStepDate() {
		}

		default void onSyncCompleted(boolean dataChanged) {
		}
	}

	/**
	 * Maps the source's section and row model onto the list. Column -1 addresses the row itself,
	 * and an index of 0 or more addresses an item nested inside that row.
	 */
	protected class RecyclerReportAdapter extends RecyclerViewSectionedAdapter<ReportViewHolder> {
		protected final ReportAdapter report;

		public RecyclerReportAdapter(ReportAdapter source) {
			super();
			this.report = source;
		}

		@NonNull
		@Override
		public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return ReportFragment.this.createViewHolder(viewType, parent);
		}

		@Override
		public int getSectionCount() {
			return report.getSectionCount();
		}

		@Override
		public int getSectionItemCount(int section) {
			return report.getSectionItemCount(section, -1);
		}

		@Override
		public int getSectionItemType(int section, int row) {
			// Lower-cased so the cache key and resource names agree, e.g. "Total" looks up
			// cell_total.
			String type = report.getSectionItemType(section, row, -1).toLowerCase();
			return resourceIdForType(type);
		}

		@Override
		public void onBindViewHolder(@NonNull ReportViewHolder viewHolder, int section, int row) {
			Map<String, String> data = report.getSectionItemData(section, row, -1);
			// A new listener on each bind ties actions to the current section and row, with column
			// -1.
			viewHolder.SetActionListener(new ReportViewHolder.ViewActionListener() {
				@Override
				public void triggerAction(String action) {
					RecyclerReportAdapter.this.onTriggerAction(action, section, row, -1);
				}
			});

			// Asking for a row's item count gives the number of nested items; 0 or less leaves the
			// cell without an inner list.
			int count = report.getSectionItemCount(section, row);
			if (count > 0) {
				viewHolder.SetRecycledViewPool(sharedViewPool);
				viewHolder.SetAdapter(new RecyclerView.Adapter<ReportViewHolder>() {
					// Captured at bind time, so a nested list keeps this count until its outer row
					// is bound again.
					final int itemCount = count;

					@Override
					public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
						// Nested cells resolve their types and build their holders the same way as
						// outer cells.
						return RecyclerReportAdapter.this.onCreateViewHolder(parent, viewType);
					}

					@Override
					public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
						Map<String, String> data = report.getSectionItemData(section, row, position);
						holder.SetActionListener(new ReportViewHolder.ViewActionListener() {
							@Override
							public void triggerAction(String action) {
								RecyclerReportAdapter.this.onTriggerAction(action, section, row, position);
							}
						});
						holder.apply(data);
					}

					@Override
					public void onViewRecycled(@NonNull ReportViewHolder holder) {
						holder.recycle();
					}

					@Override
					public int getItemCount() {
						return itemCount;
					}

					@Override
					public final int getItemViewType(int position) {
						String type = report.getSectionItemType(section, row, position).toLowerCase();
						return resourceIdForType(type);
					}
				});
			}
			viewHolder.apply(data);
		}

		/**
		 * Every cell action ends in the fragment's triggerAction; position is -1 for the row
		 * itself.
		 */
		protected void onTriggerAction(String action, int section, int row, int position) {
			ReportFragment.this.triggerAction(section, row, position, action);
		}

		@Override
		public void onViewRecycled(@NonNull ReportViewHolder holder) {
			holder.recycle();
		}
	}

	// getters and setters
	public ReportAdapter getSource() {
		return source;
	}

	protected RecyclerViewSectionedAdapter getAdapter() {
		return adapter;
	}

// lifecycle

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state wins so a recreated fragment reopens the same layout. Without it,
		// getArguments must be non-null; a missing file becomes "dashboard", and a missing id
		// copies the file, e.g. file "sales" with no id gives id "sales".
		if (savedInstanceState != null) {
			layoutFile = savedInstanceState.getString(LAYOUT_FILE);
			layoutId = savedInstanceState.getString(LAYOUT_ID);
		} else {
			layoutFile = getArguments().getString(LAYOUT_FILE);
			if (layoutFile == null)
				layoutFile = "dashboard";
			layoutId = getArguments().getString(LAYOUT_ID);
			if (layoutId == null)
				layoutId = layoutFile;
		}

		// set up data
		setRetainInstance(true);

		source = new ReportAdapter() {
			// Without a delegate, updateRefreshing(true) turns the spinner on while a sync runs in
			// a state up to PartiallySynced.
			public void stepDate(int increment) {
				super.stepDate(increment);
				if (delegate != null)
					delegate.onStepDate();
				else
					updateRefreshing(true);
			}

			public boolean showErrorNotice() {
				// Both the delegate (when present) and the base adapter must allow the notice.
				return (delegate == null || delegate.showNotices()) && super.showErrorNotice();
			}
		};

		AnalyticsEvent.SCREEN_REPORT_LAYOUT_NAME.log(layoutFile, layoutId);
		source.init(layoutFile, layoutId);

		// Initial parameters are applied only on a fresh start, not when restoring from saved
		// state.
		if (savedInstanceState == null)
			applyInitialParams();

		// The range check keeps a -1 or stale segment index from reaching get().
		if (source.getSegmentIndex() >= 0 && source.getSegmentIndex() < source.getSegments().size()) {
			String segment = source.getSegments().get(source.getSegmentIndex());
			AnalyticsEvent.ACTION_REPORT_LAYOUT_SEGMENT.log(layoutFile, segment);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Frees the source's resources when the fragment is destroyed.
		source.release();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.view_report, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The model variable lets layout expressions read from source directly.
		binding = DataBindingUtil.bind(view);

		setTitle(source.getTitle());
		binding.setVariable(BR.model, source);

		segments = view.findViewById(R.id.segments);
		// Selects and logs the initial segment (0 unless overridden) before the selector views are
		// configured.
		showSegment(getInitialSegment());
		if (segments != null) {
			configure(segments, source.getSegments(), source.getSegmentIndex());
			if (segments instanceof RadioGroup) {
				((RadioGroup) segments).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						View checked = group.findViewById(checkedId);
						// An empty selection falls back to segment 0; otherwise the child position
						// is the index, so buttons must sit in option order.
						showSegment(checked == null ? 0 : group.indexOfChild(checked));
					}
				});
			} else if (segments instanceof TabLayout) {
				((TabLayout) segments).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					public void onTabSelected(TabLayout.Tab tab) {
						showSegment(tab == null ? 0 : tab.getPosition());
					}

					public void onTabUnselected(TabLayout.Tab tab) {
					}

					public void onTabReselected(TabLayout.Tab tab) {
					}
				});
			}
		}
		filters = view.findViewById(R.id.filters);
		if (filters != null) {
			configure(filters, source.getFilterSets(), source.getFilterIndex());
			if (filters instanceof RadioGroup) {
				((RadioGroup) filters).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						View checked = group.findViewById(checkedId);
						// Same index rule as segments: child position, or 0 when nothing is
						// checked.
						selectFilter(checked == null ? 0 : group.indexOfChild(checked));
					}
				});
			} else if (filters instanceof TabLayout) {
				((TabLayout) filters).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					public void onTabSelected(TabLayout.Tab tab) {
						selectFilter(tab == null ? 0 : tab.getPosition());
					}

					public void onTabUnselected(TabLayout.Tab tab) {
					}

					public void onTabReselected(TabLayout.Tab tab) {
					}
				});
			}
		}
		header = view.findViewById(R.id.header);
		footer = view.findViewById(R.id.footer);
		refreshControl = view.findViewById(R.id.report_refresh);
		if (refreshControl != null) {
			refreshControl.setColorSchemeResources(R.color.ColorPrimary);
			refreshControl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// The spinner stays on only if requestSync reports that a sync started.
					refreshControl.setRefreshing(source.requestSync());
				}
			});
		}

		adapter = new RecyclerReportAdapter(source);
		// report_listview may be a ListView, wrapped through RecyclerAdapter, or a RecyclerView
		// using the adapter directly.
		if (view.findViewById(R.id.report_listview) instanceof ListView) {
			ListView lv = view.findViewById(R.id.report_listview);
			lv.setAdapter(new RecyclerAdapter(adapter));
			if (refreshControl != null)
				lv.setOnScrollListener(new AbsListView.OnScrollListener() {
					public void onScrollStateChanged(AbsListView v, int scrollState) {
					}

					public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						if (lv.getChildAt(0) != null) {
							// Pull-to-refresh is allowed only at the very top and when the source
							// supports sync; a first child with top -20 disables it.
							boolean enabled = firstVisibleItem == 0 && lv.getChildAt(0).getTop() >= 0;
							if (enabled)
								enabled = source.getHasSync();
							refreshControl.setEnabled(enabled);
						}
					}
				});
		} else if (view.findViewById(R.id.report_listview) instanceof RecyclerView) {
			((RecyclerView) view.findViewById(R.id.report_listview)).setAdapter(adapter);
		}

		// register observers
		source.unregisterAllObservers();
		// Clearing observers first keeps a re-created view from stacking observers left by earlier
		// views.
		source.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				dataSetChanged();
			}
		});

		// Both shadow views must exist before either is hidden.
		if (getArguments().getBoolean(HIDE_SHADOW_EFFECT) && view.findViewById(R.id.report_shadow_top) != null && view.findViewById(R.id.report_shadow_bottom) != null) {
			view.findViewById(R.id.report_shadow_top).setVisibility(View.GONE);
			view.findViewById(R.id.report_shadow_bottom).setVisibility(View.GONE);
		}
	}

	protected int getInitialSegment() {
		return 0;
	}

	protected Map<String, String> getInitialParameters() {
		return new HashMap<>();
	}

	/**
	 * Pushes each subclass-supplied parameter into the source.
	 */
	private void applyInitialParams() {
		for (Map.Entry<String, String> p : getInitialParameters().entrySet())
			source.setParameter(p.getKey(), p.getValue());
	}

	@Override
	public void onPause() {
		super.onPause();

		// Sync events are dropped while paused.
		events.unregister();

		// Halts any running fling: a zero smoothScrollBy for ListView, stopScroll for
		// RecyclerView.
		if (getView() != null) {
			if (getView().findViewById(R.id.report_listview) instanceof ListView)
				((ListView) getView().findViewById(R.id.report_listview)).smoothScrollBy(0, 0);
			else if (getView().findViewById(R.id.report_listview) instanceof RecyclerView)
				((RecyclerView) getView().findViewById(R.id.report_listview)).stopScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		events.register();

		// Each resume refreshes the segment and requests a sync.
		refreshSegment(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString(LAYOUT_FILE, layoutFile);
		outState.putString(LAYOUT_ID, layoutId);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.reporting_menu, menu);

		MenuItem searchItem = menu.findItem(R.id.action_search);
		// The menu must contain action_search, since it is used without a null check, unlike
		// action_calendar.
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			public boolean onQueryTextSubmit(String query) {
				// Submitting and every keystroke both filter the source.
				source.search(query);
				return true;
			}

			public boolean onQueryTextChange(String newText) {
				source.search(newText);
				return true;
			}
		});

		searchItem.setVisible(source.hasSearch());


		MenuItem item = menu.findItem(R.id.action_calendar);
		if (item != null) {
			item.setVisible(source.hasDateFilter());
			item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {
					// Maps the report's date range mode to the calendar mode. Any other mode, DayMode
					// included, gives MODE_DAY.
					int dateRange = source.getDateRangeMode();
					int mode = CalendarFragment.MODE_DAY;
					switch (dateRange) {
						case ReportAdapter.MonthMode:
							mode = CalendarFragment.MODE_MONTH;
							break;
						case ReportAdapter.WeekMode:
							mode = CalendarFragment.MODE_WEEK;
							break;
						case ReportAdapter.RangeMode:
							mode = CalendarFragment.MODE_RANGE;
					}
					// Bounds and selection are sent as millisecond times; the picked range returns
					// under CHANGE_DATE_RANGE.
					Intent intent = new Intent(getContext(), CalendarFragment.class)
							.putExtra("calendar.max_date", source.getDateRangeMax().getTime())
							.putExtra("calendar.min_date", source.getDateRangeMin().getTime())
							.putExtra("calendar.mode", mode)
							.putExtra("calendar.selection_start", source.getDateRangeStart().getTime())
							.putExtra("calendar.selection_end", source.getDateRangeEnd().getTime())
							.putExtra("calendar.start_of_week", source.getStartOfWeek())
							.putExtra("calendar.max_range", 31);
					startActivityForResult(intent, CHANGE_DATE_RANGE);
					return true;
				}
			});
		}

		// Adds one always-shown item per source action; an action with neither label nor icon is
		// skipped.
		for (String action : source.getActions()) {
			String label = source.getActionTitle(action);
			String icon = source.getActionIcon(action);
			if (label.isEmpty() && icon.isEmpty())
				continue;
			MenuItem actionItem = menu.add(label);
			actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
			if (!icon.isEmpty()) {
				// Looks up a drawable by name in the package holding R.drawable.avatar, then with
				// an "ic_" prefix; "share" tries share then ic_share, and no match leaves the item
				// text-only.
				int id = getResources().getIdentifier(icon, "drawable", getResources().getResourcePackageName(R.drawable.avatar));
				if (id == 0)
					id = getResources().getIdentifier("ic_" + icon, "drawable", getResources().getResourcePackageName(R.drawable.avatar));
				if (id != 0)
					actionItem.setIcon(getResources().getDrawable(id));
			}
			actionItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {
					// Menu actions are sent to the SEGMENT_ACTION section.
					triggerAction(ReportAdapter.SEGMENT_ACTION, -1, -1, action);
					return true;
				}
			});
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case REPORT_FRAGMENT:
				if (resultCode == RESULT_INVALIDATE)
					invalidateCache();
				break;
			case CHANGE_DATE_RANGE:
				if (resultCode == Activity.RESULT_OK) {
					// The calendar returns milliseconds and adjustDateFilter takes seconds: 5000
					// becomes 5. Missing extras read as 0.
					long start = data.getLongExtra("calendar.selection_start", 0);
					long end = data.getLongExtra("calendar.selection_end", 0);
					source.adjustDateFilter(start / 1000, end / 1000);
				}
		}
	}

	protected void invalidateCache() {
		source.invalidateCache();
	}

	/**
	 * Not syncing → spinner off. Sync requested and state ≤ PartiallySynced → on. FullySynced → off.
	 * No request → off. A requested sync in any other state leaves the spinner as it is.
	 */
	private void updateRefreshing(boolean requestSync) {
		int syncState = source.getSyncState();
		if (!source.isSyncing())
			setRefreshing(false);
		else if (requestSync && syncState <= ReportAdapter.PartiallySynced)
			setRefreshing(true);
		else if (syncState == ReportAdapter.FullySynced)
			setRefreshing(false);
		else if (!requestSync)
			setRefreshing(false);
	}

	/**
	 * Does nothing when the layout has no refresh control.
	 */
	protected void setRefreshing(boolean refresh) {
		if (refreshControl == null)
			return;
		refreshControl.setRefreshing(refresh);
	}

	protected void refreshSegment(boolean requestSync) {
		// Rebuilds the menu so search, calendar and action items follow the current source.
		invalidateOptionsMenu();

		source.refresh(requestSync);
		updateRefreshing(requestSync);
	}

	// refresh the view and sync if requested, otherwise only request a sync
	public void refresh(boolean requestSync) {
		if (requestSync) {
			refreshSegment(true);
		} else {
			source.requestSync();
		}
	}

	protected void showSegment(int index) {
		source.showSegment(index);
		// Logged only when the source ends up on a valid segment index.
		if (source.getSegmentIndex() >= 0 && source.getSegmentIndex() < source.getSegments().size()) {
			String segment = source.getSegments().get(source.getSegmentIndex());
			AnalyticsEvent.ACTION_REPORT_LAYOUT_SEGMENT.log(layoutFile, segment);
		}
	}

	protected void selectFilter(int index) {
		source.selectFilter(index);
	}

	/**
	 * Relabels the segment selector, then refreshes with a sync; filters are reconfigured later by
	 * refreshView.
	 */
	protected void refreshState() {
		if (segments != null)
			configure(segments, source.getSegments(), source.getSegmentIndex());
		refreshSegment(true);
	}

	// refresh the displayed data based on update
	protected void refreshView() {
		// update once every report specific binding
		binding.invalidateAll();
		// update other static bindings
		snapHelper.attachToRecyclerView(source.isPaginated() ? (RecyclerView) binding.getRoot().findViewById(R.id.report_listview) : null);
		// Disables swipe-to-refresh for sources without sync.
		if (refreshControl != null)
			refreshControl.setEnabled(source.getHasSync());

		// The header is rebuilt on every refresh: old views removed, then a pooled or freshly
		// inflated holder added.
		if (header != null) {
			recycleSubviews(header);
			if (source.hasHeader()) {
				ReportViewHolder view = createViewHolder(source.getHeaderType(), source.getHeaderData());
				view.SetActionListener(new ReportViewHolder.ViewActionListener() {
					@Override
					public void triggerAction(String action) {
						// Header actions use the SEGMENT_HEADER_ACTION section with row and column
						// -1.
						ReportFragment.this.triggerAction(ReportAdapter.SEGMENT_HEADER_ACTION, -1, -1, action);
					}
				});
				header.addView(view.itemView);
			}
		}
		if (footer != null) {
			recycleSubviews(footer);
			if (source.hasFooter()) {
				ReportViewHolder view = createViewHolder(source.getFooterType(), source.getFooterData());
				view.SetActionListener(new ReportViewHolder.ViewActionListener() {
					@Override
					public void triggerAction(String action) {
						ReportFragment.this.triggerAction(ReportAdapter.SEGMENT_FOOTER_ACTION, -1, -1, action);
					}
				});
				footer.addView(view.itemView);
			}
		}
		if (search != null)
			search.setVisibility(source.hasSearch() ? View.VISIBLE : View.GONE);
		if (datebar != null) {
			datebar.setVisibility(source.hasDateFilter() ? View.VISIBLE : View.GONE);
			dateRange.setText(source.dateRangeText());
		}
		// Re-applies filter labels and selection after data changes.
		if (filters != null)
			configure(filters, source.getFilterSets(), source.getFilterIndex());
	}

	/**
	 * Checks the cache, then a "cell_<type>" layout, then a "Cell.<type>" style. The result is
	 * cached even when it is 0, so a miss is not retried, and 0 or null falls back to Cell_basic.
	 * Without a context nothing is cached.
	 */
	protected int resourceIdForType(String type) {
		Integer id = rowTypes.get(type);
		Context context = getContext();
		if (id == null && context != null) {
			id = context.getResources().getIdentifier("cell_" + type, "layout", context.getPackageName());
			if (id == 0) {
				id = context.getResources().getIdentifier("Cell." + type, "style", context.getPackageName());
			}
			rowTypes.put(type, id);
		}
		return id == null || id == 0 ? R.style.Cell_basic : id;
	}

	/**
	 * A style id becomes a theme over the generic themeless cell layout, so one layout serves many
	 * styled types. The binding failure record is therefore keyed by the layout id actually
	 * inflated.
	 */
	private ReportViewHolder createViewHolder(int id, ViewGroup parent) {
		Context context = getContext();
		String resType = getResources().getResourceTypeName(id);
		if ("style".equals(resType)) {
			context = new ContextThemeWrapper(context, id);
			id = R.layout.cell_basic_themeless;
		}
		View view = LayoutInflater.from(context).inflate(id, parent, false);
		ReportViewHolder holder = null;
		if (!Boolean.FALSE.equals(nonBindingTypes.get(id))) {
			try {
				ViewDataBinding viewBinding = DataBindingUtil.bind(view);
				holder = new ReportViewHolder(viewBinding);
			} catch (IllegalArgumentException e) {
				// Records the failure so later inflations of this layout skip the binding attempt.
				nonBindingTypes.put(id, false);
			}
		}
		if (holder == null)
			holder = new ReportViewHolder(view);
		// Controller actions go to triggerControllerAction, which does nothing here.
		holder.SetControllerActionListener(this::triggerControllerAction);
		return holder;
	}

	protected ReportViewHolder createViewHolder(String type, Map<String, String> data) {
		int id = resourceIdForType(type);
		// Reuses a pooled holder of the same type when one exists; new holders are not recyclable,
		// so recycleHolder will not pool them.
		ReportViewHolder holder = (ReportViewHolder) sharedViewPool.getRecycledView(id);
		if (holder == null) {
			holder = createViewHolder(id, null);
			holder.setIsRecyclable(false);
		}
		holder.apply(data);
		return holder;
	}

	/**
	 * Only views are removed; their holders are not returned to the pool.
	 */
	protected void recycleSubviews(ViewGroup parent) {
		// todo: clean up holders instead of views
		parent.removeAllViews();
	}

	protected void recycleHolder(ReportViewHolder holder) {
		// Non-recyclable holders, such as fresh header and footer cells, are never put in the
		// pool.
		if (!holder.isRecyclable()) return;
		holder.recycle();
		sharedViewPool.putRecycledView(holder);
	}

	/**
	 * Refreshes the existing header and footer in place with data for one row. header and footer
	 * must be non-null, and each is updated only when it holds exactly one child.
	 */
	public void syncToRow(int section, int row) {
		if (header.getChildCount() == 1) {
			ReportViewHolder holder = ReportViewHolder.getViewHolder(header.getChildAt(0));
			if (holder != null) {
				holder.invalidate();
				holder.apply(getSource().getHeaderWithRowData(section, row));
			}
		}
		if (footer.getChildCount() == 1) {
			ReportViewHolder holder = ReportViewHolder.getViewHolder(footer.getChildAt(0));
			if (holder != null) {
				holder.invalidate();
				holder.apply(getSource().getFooterWithRowData(section, row));
			}
		}
	}

	protected void executeAction(Map<String, String> action) {
		// A "return" target finishes the screen. Any "refresh" key, whatever its value, refreshes
		// state before the remaining handling. An empty target stops there, and the delegate may
		// claim the target before the built-in cases.
		String target = action.get("target");
		if ("return".equals(target)) {
			finish();
			return;
		}
		if (action.get("refresh") != null)
			refreshState();

		if (TextUtils.isEmpty(target))
			return;

		if (onExecuteAction(target, action))
			return;

		Intent intent;
		// Defaults to this fragment's runtime class, so a subclass opens itself for nested
		// targets.
		Class<?> cls = getClass();
		if ("get_directions".equals(target)) {
			// Coordinates are inserted as given; a missing key becomes the text "null".
			String url = String.format("https://www.google.com/maps/dir/?api=1&destination=%s,%s", action.get("latitude"), action.get("longitude"));
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Starts the intent only when some installed app can handle it.
			if (intent.resolveActivity(getActivity().getPackageManager()) != null)
				startActivity(intent);
			return;
		} else if ("alert".equals(target)) {
			alert(action.get("title"), action.get("message"), getString(R.string.ok), "", "", null);
			return;
		} else if ("gallery".equals(target)) {
			cls = ReportGalleryFragment.class;
		}

		// The target becomes the nested screen's layout id within the same layout file; its result
		// returns under REPORT_FRAGMENT.
		startActivityForResult(new Intent(getContext(), cls)
				.putExtra(ReportFragment.LAYOUT_FILE, layoutFile)
				.putExtra(ReportFragment.LAYOUT_ID, target)
				, REPORT_FRAGMENT);
	}

	protected boolean onExecuteAction(String target, Map<String, String> action) {
		return delegate != null && delegate.onExecuteAction(target, action);
	}

	protected void triggerAction(int section, int row, int column, String action) {
		// Runs the action through the source and executes the map it returns.
		executeAction(source.triggerAction(section, row, column, action));
	}

	/**
	 * Hides the group when there are no options. Radio buttons are reused in order: extra buttons
	 * are hidden and options beyond the button count are dropped. Tabs are rebuilt from the option
	 * list.
	 */
	private void configure(ViewGroup group, List<String> options, int index) {
		Iterator<String> it = options.iterator();

		if (options.size() >= 1) {
			if (group instanceof RadioGroup) {
				group.setVisibility(View.VISIBLE);
				for (int i = 0, count = group.getChildCount(); i < count; i++) {
					RadioButton rb = (RadioButton) group.getChildAt(i);
					if (!it.hasNext())
						rb.setVisibility(View.GONE);
					else {
						rb.setVisibility(View.VISIBLE);
						rb.setText(it.next());
					}
				}
			} else if (group instanceof TabLayout) {
				group.setVisibility(View.VISIBLE);
				TabLayout tabs = (TabLayout) group;
				tabs.removeAllTabs();
				for (String opt : options) {
					TabLayout.Tab tab = tabs.newTab().setText(opt);
					// The post-decrement is zero only for the option at the original index; index
					// 2 selects the third tab.
					tabs.addTab(tab, index-- == 0);
				}
				// when the tab bar is flipped, flip the labels back
				if (tabs.getScaleY() != 1) {
					foreachSubviewOfType(tabs, TextView.class, new Consumer<TextView>() {
						@Override
						public void accept(TextView view) {
							view.setScaleY(-1);
						}
					});
				}
			}
		} else {
			group.setVisibility(View.GONE);
		}
	}

	<T extends View> void foreachSubviewOfType(ViewGroup parent, Class<T> type, Consumer<T> callback) {
		// Walks children last to first, recursing depth-first; the parent itself is never tested.
		for (int i = parent.getChildCount() - 1; i >= 0; --i) {
			View v = parent.getChildAt(i);
			if (type.isInstance(v))
				callback.accept((T) v);
			if (v instanceof ViewGroup)
				foreachSubviewOfType((ViewGroup) v, type, callback);
		}
	}

	// subclasses can override this
	public void triggerAction(String action) {
		// Uses the menu section, but with row and column 0 rather than -1.
		triggerAction(ReportAdapter.SEGMENT_ACTION, 0, 0, action);
	}

	/**
	 * Empty hook that receives cell controller actions; subclasses override it to handle them.
	 */
	public void triggerControllerAction(String action) {
	}

	// event-driven interactions
	void dataSetChanged() {
		// Observer calls may come off the main thread, so refreshView and the list notification
		// are posted to the UI thread, with header, footer and selectors rebuilt first.
		runOnUiThread(() -> {
			refreshView();
			adapter.notifyDataSetChanged();
		});
	}

	public void setDelegate(ReportFragmentDelegate delegate) {
		// Passing null restores the fragment's own default behaviour.
		this.delegate = delegate;
	}
}
