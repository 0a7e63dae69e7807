/*
 * Shows a popup below an anchor view with a semi-transparent black background. In it the user
 * picks up to two vehicle lengths from a preset grid and a shared custom-length list in
 * PublicList, up to three vehicle types, one of three cargo filters and a keyword. The picks are
 * reported through a CarClickListeners callback. The constructor parses the incoming
 * comma-separated length and type-id strings into index lists, builds the three grid adapters, and
 * wires click handlers that edit those lists in place. The lists carlentypeposition, carlencustom
 * and cartypeposition are the shared selection state, and the confirm handler turns them back into
 * comma-separated strings.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.adapter.CarlenAdapter;
import com.dorberix.tapp.core.adapter.CartypeAdapter;
import com.dorberix.tapp.core.adapter.CustomlistAdapter;
import com.dorberix.tapp.core.clickListener.CarClickListeners;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.PublicList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆菜单选择器
 */

public class CarPopupWindow extends PopupWindow implements android.view.View.OnClickListener {

	/** 车长选项 */
	private GridView menuGrid;
	/** 车型选项 */
	private GridView menuGrid1;
	/** 自定义 */
	private GridView GridView_custom;

	/**
	 * Adapter for the preset length grid, built in carlenMethod with the preset indices matched
	 * from the incoming length string.
	 */
	private CarlenAdapter carlenAdapter;

	/**
	 * Adapter for the vehicle type grid, built in cartypeMethod with up to three initially matched
	 * positions.
	 */
	private CartypeAdapter cartypeAdapter;

	/**
	 * Adapter built over PublicList.customlist; the add handler calls notifyDataSetChanged after
	 * each change to that list.
	 */
	private CustomlistAdapter customlistAdapter;

	/**
	 * Receives, on confirm, the length string, type names, type ids, cargo filter and keyword, in
	 * that order.
	 */
	private CarClickListeners Menu_Item;

	/** 车长位置集合列表 */
	private List<Integer> carlentypeposition = new ArrayList<Integer>();
	/** 自定义位置集合列表 */
	private List<Integer> carlencustom = new ArrayList<Integer>();
	/** 车型位置集合列表 */
	private List<Integer> cartypeposition = new ArrayList<Integer>();

	// 自定义
	private EditText ed_custom;
	// 添加
	private TextView tv_add;
	// 不限，有车辆，有货物
	private TextView tv_Unlimited, tv_vehicle, tv_load;

	/**
	 * Comma-separated lengths: parsed by carlenMethod to seed the selection, then overwritten by
	 * the confirm handler.
	 */
	private String stcarlentype = "";
	/**
	 * Comma-separated type names, assigned only in the confirm handler.
	 */
	private String stcartype = "";
	/**
	 * Comma-separated type ids: parsed by cartypeMethod, then rebuilt on confirm in the same order
	 * as stcartype.
	 */
	private String stcartypeid = "";

	// 车辆类型:空-不限，1-有车辆，2-有货
	private String carTYpe = "";

	// 车辆类型:空-不限，1-有车辆，2-有货
	private String tppe = "";

	// 重写确定键点击事件方法，便于在外部获取的选中车长 车型数据
	private Button btn_confirm;
	// 初始选中的自定义车长索引
	private int firstAdd = -1, secondAdd = -1;

	private String custom = "";
	// 车长、自定义列表数据源
	private List<String> carlentype;
	// 车型列表数据源
	private List<PublicData.CartypeBean> cartype;

	/**
	 * Used for inflating, toasts and colour lookups in the click handlers.
	 */
	private Context context;

	/**
	 * Its trimmed text is passed as the keyword argument on confirm.
	 */
	private EditText ed_keyword;

	/**
	 * 车辆下拉菜单选择器
	 * @param context 上下文
	 * @param carlentype 车长
	 * @param cartype 车型
	 * @param Menu_Item 点击事件
	 * @param parent view控件
	 * @param stcarlentype 传入车长 多选
	 * @param stcartypeid 传入车型
	 * @param carTYpe 车辆类型 单选
	 */
	public CarPopupWindow(Context context, List<String> carlentype, List<PublicData.CartypeBean> cartype, CarClickListeners Menu_Item, View parent, String stcarlentype, String stcartypeid, String carTYpe) {
		// These fields must be set before carlenMethod and cartypeMethod run below, since both
		// read them.
		this.context = context;
		this.Menu_Item = Menu_Item;
		this.carlentype = carlentype;
		this.cartype = cartype;
		this.stcarlentype = stcarlentype;
		this.stcartypeid = stcartypeid;
		this.carTYpe = carTYpe;
		// Inflated with no parent so it becomes the popup's whole content; its root also gets the
		// dismiss-on-touch listener below.
		View contentView = LayoutInflater.from(context).inflate(R.layout.cardiaglogs, null, false);

		// Focusable lets the two EditText fields take keyboard input, and outside-touchable with a
		// background lets touches outside the window close it.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new ColorDrawable(0x44000000));
		this.setAnimationStyle(R.style.popwin_anim_style);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);
		this.update();

		// The popup is placed directly below the anchor. On API 24 and above, showAsDropDown
		// also replaces the window height.
		showAsDropDown(this, parent, 0, 0);

		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				CarPopupWindow.this.dismiss();
			}
		});

		// Touches that reach the root view itself, rather than being consumed by a child, close
		// the popup; returning true consumes them.
		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				CarPopupWindow.this.dismiss();
				return true;
			}
		});

		// carlenMethod may append unmatched lengths to PublicList.customlist and sets firstAdd and
		// secondAdd before customMethod builds the custom adapter. All three grids must exist
		// before their click listeners are attached below.
		carlenMethod(contentView);
		cartypeMethod(contentView);
		customMethod(contentView);

		// 关键字
		ed_keyword = contentView.findViewById(R.id.ed_keyword);

		// 自定义
		ed_custom = contentView.findViewById(R.id.ed_custom);
		// The watcher limits input to one decimal place, rejects leading zeros, and shows tv_add
		// only when the field has text.
		ed_custom.addTextChangedListener(new EditChangedListener());

		// 添加
		tv_add = contentView.findViewById(R.id.tv_add);
		// 自定义按钮的点击事件
		GridView_custom.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Custom picks share the two-length cap with preset picks. At the cap a tap can only
			// deselect a custom item already chosen; below it a tap toggles. Only the text colour
			// marks a custom pick here, while the preset grids also swap the item background.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// 自定义按钮，选中获取具体的数值(两个进行选择)
				if (carlentypeposition.size() + carlencustom.size() >= 2) {
					// 循环遍历，获取各个list
					for (int i = 0; i < arg0.getCount(); i++) {
						View mchild = arg0.getChildAt(i);
						// Child views are indexed with the same i as adapter positions, and each
						// is expected to contain an item_text TextView.
						TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
						// 判断条件
						if (arg2 == i) {
							// 判断集合中是否包含该自定义数值，如果不包含该数值，说明你超过两个则提醒，如果包含该数值，直接去除
							if (carlencustom.contains(i)) {
								tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
								// 移除该条数据
								for (int j = 0; j < carlencustom.size(); j++) {
									// carlencustom holds Integer values, so comparing with int
									// unboxes. remove(j) with an int argument removes by position,
									// not by value.
									if (carlencustom.get(j) == i) {
										carlencustom.remove(j);
									}
								}
							} else {
								Toast.makeText(context, "最多可选择两个车长", Toast.LENGTH_LONG).show();
							}
						}
					}
				} else {

					for (int i = 0; i < arg0.getCount(); i++) {
						View mchild = arg0.getChildAt(i);
						TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
						// 判断条件
						if (carlentypeposition.size() + carlencustom.size() < 2) {
							if (arg2 == i) {
								// 判断集合中是否包含该自定义数值，如果不包含该数值，说明你超过两个则提醒，如果包含该数值，直接去除
								if (carlencustom.contains(i)) {
									tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
									// 移除该条数据
									for (int j = 0; j < carlencustom.size(); j++) {
										if (carlencustom.get(j) == i) {
											carlencustom.remove(j);
										}
									}
								} else {
									// 调整为高亮效果
									if (carlentypeposition.size() <= 0) {
										// The preset grid is redrawn from its adapter only when no
										// preset length is selected at this point.
										carlenAdapter.notifyDataSetChanged();
									}
									tv.setTextColor(context.getResources().getColor(R.color.theme));
									// Example: preset [3] selected and no custom picks; tapping
									// custom item 1 gives a count of 1 < 2, so 1 is added and the
									// total reaches the cap of two.
									carlencustom.add(i);
								}
							}
						}
					}
				}
			}
		});

		// 这个按钮是来添加用户自定的车长
		tv_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Checks run in order: empty, above 25, below 0.1; for example 30 stops at the
				// second check and 0.05 at the third. Float.valueOf reads the untrimmed text,
				// while the duplicate check and the stored value use the trimmed text.
				if (ed_custom.getText().toString().trim().equals("")) {
					Toast.makeText(context, "自定义车长不能为空", Toast.LENGTH_LONG).show();
				} else if (Float.valueOf(ed_custom.getText().toString()).floatValue() > 25) {
					Toast.makeText(context, "车长不能大于25米", Toast.LENGTH_LONG).show();
				} else if (Float.valueOf(ed_custom.getText().toString()).floatValue() < 0.1) {
					Toast.makeText(context, "车长不能小于0.1米", Toast.LENGTH_LONG).show();
				} else {

					// 这个里面我们需要从单例模式刷新自定义列表
					if (PublicList.customlist.size() < 4) {
						// 添加情况下，先判断该数据在自定义列表或者对应车长中是否包含
						if (PublicList.customlist.contains(ed_custom.getText().toString().trim()) || carlentype.contains(ed_custom.getText().toString().trim())) {
							// 显示包含
							Toast.makeText(context, "不能重复添加", Toast.LENGTH_LONG).show();
						} else {
							// customlist is a static field of PublicList, so the new entry remains
							// for later popups in the same process.
							PublicList.customlist.add(ed_custom.getText().toString().trim());
							customlistAdapter.notifyDataSetChanged();
							// Clearing the field fires the text watcher, which hides tv_add again.
							ed_custom.setText("");
						}

					} else {
						if (PublicList.customlist.contains(ed_custom.getText().toString().trim()) || carlentype.contains(ed_custom.getText().toString().trim())) {
							// 显示包含
							Toast.makeText(context, "不能重复添加", Toast.LENGTH_LONG).show();
						} else {
							// Removing index 0 shifts every remaining custom index down by one.
							// Positions stored in carlencustom are shifted to match; firstAdd and
							// secondAdd are not adjusted.
							PublicList.dropOldestCustom(carlencustom);
							PublicList.customlist.add(ed_custom.getText().toString().trim());
							customlistAdapter.notifyDataSetChanged();
							ed_custom.setText("");
						}
					}

				}

			}
		});

		tv_Unlimited = contentView.findViewById(R.id.tv_Unlimited);
		tv_vehicle = contentView.findViewById(R.id.tv_vehicle);
		tv_load = contentView.findViewById(R.id.tv_load);

		// 根据页面情况进行赋值
		if ("".equals(carTYpe)) {
			// 无限制
			tppe = "";
			tv_Unlimited.setBackgroundResource(R.drawable.bg_round_select);
			tv_Unlimited.setTextColor(context.getResources().getColor(R.color.theme));
			tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
			tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
			tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
			tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));
		} else if ("1".equals(carTYpe)) {
			// 有车辆
			tppe = "1";
			tv_Unlimited.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
			tv_Unlimited.setTextColor(context.getResources().getColor(R.color.textcolor1));
			tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
			tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));
			tv_vehicle.setBackgroundResource(R.drawable.bg_round_select);
			tv_vehicle.setTextColor(context.getResources().getColor(R.color.theme));
		} else {
			// 有货物
			tppe = "2";
			tv_Unlimited.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
			tv_Unlimited.setTextColor(context.getResources().getColor(R.color.textcolor1));
			tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
			tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
			tv_load.setBackgroundResource(R.drawable.bg_round_select);
			tv_load.setTextColor(context.getResources().getColor(R.color.theme));

		}

		// 车辆类型
		tv_Unlimited.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// tppe holds the current cargo choice and is sent as is on confirm. The three
				// buttons act as one single-choice group because each tap restyles all three.
				tppe = "";
				tv_Unlimited.setBackgroundResource(R.drawable.bg_round_select);
				tv_Unlimited.setTextColor(context.getResources().getColor(R.color.theme));
				tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
				tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
				tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
				tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));

			}
		});
		tv_vehicle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tppe = "1";
				tv_Unlimited.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
				tv_Unlimited.setTextColor(context.getResources().getColor(R.color.textcolor1));
				tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
				tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));
				tv_vehicle.setBackgroundResource(R.drawable.bg_round_select);
				tv_vehicle.setTextColor(context.getResources().getColor(R.color.theme));

			}
		});
		tv_load.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tppe = "2";
				tv_Unlimited.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
				tv_Unlimited.setTextColor(context.getResources().getColor(R.color.textcolor1));
				tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
				tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
				tv_load.setBackgroundResource(R.drawable.bg_round_select);
				tv_load.setTextColor(context.getResources().getColor(R.color.theme));

			}
		});
		// 车长按钮点击事件，车长与自定义合计最多选择两个，第一个是无限制
		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// 第一个按钮:无限制
				if (arg2 == 0) {
					carlentypeposition.clear();
					carlencustom.clear();
					// 刷新自定义列表，清除其选中状态
					customlistAdapter.notifyDataSetChanged();
					// 循环遍历，获取各个list
					for (int i = 0; i < arg0.getCount(); i++) {
						View mchild = arg0.getChildAt(i);
						TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
						// 判断条件
						if (arg2 == i) {
							// 调整为高亮效果
							mchild.setBackgroundResource(R.drawable.bg_round_select);
							tv.setTextColor(context.getResources().getColor(R.color.theme));
						} else {
							// 调整为取消高亮效果
							mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
							tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
						}
					}
				} else {
					// 第二个开始则进行判断，无限制选择后则去除，选择其他的话，同样，最多选择两个
					// 循环遍历，获取各个list
					// 这个是0以后的数据，也就是选择其他数据以后，这时候需要判断添加集合数量

					if (carlentypeposition.size() + carlencustom.size() >= 2) {
						for (int i = 0; i < arg0.getCount(); i++) {
							View mchild = arg0.getChildAt(i);
							TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
							// 判断条件
							if (arg2 == i) {
								// 再次点击之后
								// 当集合中包含该条数据
								if (carlentypeposition.contains(i)) {
									mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
									tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
									// 移除该条数据
									for (int j = 0; j < carlentypeposition.size(); j++) {
										if (carlentypeposition.get(j) == i) {
											carlentypeposition.remove(j);
										}
									}

								} else {
									// 集合中不包含该条数据，且存在数值的
									Toast.makeText(context, "最多可选择两个车长", Toast.LENGTH_LONG).show();
								}
							}

						}
					} else {

						for (int i = 0; i < arg0.getCount(); i++) {
							View mchild = arg0.getChildAt(i);
							TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
							// 判断条件
							// 去除无限制的点击效果
							if (i == 0) {
								mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
								tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
							}
							if (carlentypeposition.size() + carlencustom.size() < 2) {
								if (arg2 == i) {
									// Toggle: a chosen preset is removed, an unchosen one is
									// highlighted and appended, so the list keeps tap order.
									// Tapping 2 then 5 gives [2, 5]; tapping 2 again gives [5].
									if (carlentypeposition.contains(i)) {
										mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
										tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
										// 移除该条数据
										for (int j = 0; j < carlentypeposition.size(); j++) {
											if (carlentypeposition.get(j) == i) {
												carlentypeposition.remove(j);
											}
										}
									} else {
										// 调整为高亮效果
										mchild.setBackgroundResource(R.drawable.bg_round_select);
										tv.setTextColor(context.getResources().getColor(R.color.theme));
										carlentypeposition.add(i);
									}
								}
							}
						}

					}
				}

			}
		});
		// 车型按钮点击事件，最多选择三个，第一个是无限制
		menuGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// 第一个按钮:无限制
				if (arg2 == 0) {
					// 清空已选车型
					cartypeposition.clear();
					// 循环遍历，获取各个list
					for (int i = 0; i < arg0.getCount(); i++) {
						View mchild = arg0.getChildAt(i);
						TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
						// 判断条件
						if (arg2 == i) {
							// 调整为高亮效果
							mchild.setBackgroundResource(R.drawable.bg_round_select);
							tv.setTextColor(context.getResources().getColor(R.color.theme));
						} else {
							// 调整为非高亮效果
							mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
							tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
						}
					}
				} else {
					// 第二个开始则进行判断，无限制选择后则去除，选择其他的话，最多选择三个
					// 循环遍历，获取各个list

					if (cartypeposition.size() >= 3) {
						for (int i = 0; i < arg0.getCount(); i++) {
							View mchild = arg0.getChildAt(i);
							TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
							// 判断条件
							if (arg2 == i) {
								// 当集合中包含该条数据
								if (cartypeposition.contains(i)) {
									mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
									tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
									// 移除该条数据
									for (int j = 0; j < cartypeposition.size(); j++) {
										if (cartypeposition.get(j) == i) {
											cartypeposition.remove(j);
										}
									}

								} else {
									// 集合中不包含该条数据，且存在数值的
									Toast.makeText(context, "最多可选三个车型", Toast.LENGTH_LONG).show();
								}
							}

						}
					} else {

						for (int i = 0; i < arg0.getCount(); i++) {
							View mchild = arg0.getChildAt(i);
							TextView tv = arg0.getChildAt(i).findViewById(R.id.item_text);
							// 判断条件
							// 去除无限制的点击效果
							if (i == 0) {
								mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
								tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
							}
							if (cartypeposition.size() < 3) {
								if (arg2 == i) {
									// Positions are appended in tap order, which becomes the order
									// of names and ids on confirm; tapping 4, 1, 6 yields names
									// and ids for positions 4, 1 and 6 in that order.
									if (cartypeposition.contains(i)) {
										mchild.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
										tv.setTextColor(context.getResources().getColor(R.color.textcolor1));
										// 移除该条数据
										for (int j = 0; j < cartypeposition.size(); j++) {
											if (cartypeposition.get(j) == i) {
												cartypeposition.remove(j);
											}
										}
									} else {
										// 调整为高亮效果
										mchild.setBackgroundResource(R.drawable.bg_round_select);
										tv.setTextColor(context.getResources().getColor(R.color.theme));
										cartypeposition.add(i);
									}
								}
							}
						}

					}
				}

			}
		});

		// 重写确定建点击事件，便于在外部获取具体的车长 车型数据
		btn_confirm = contentView.findViewById(R.id.btn_confirm);
		// The popup itself handles the confirm tap through onClick below.
		btn_confirm.setOnClickListener(this);

	}

	private void carlenMethod(View contentView) {
		// carleniD is the matched preset index of the first length and positioncustom the matched
		// preset index of the second. Both stay -1 when unmatched, and carlenSize is how many
		// lengths the incoming string held.
		int carleniD = -1;
		int positioncustom = -1;
		String carlenId;
		String carlencustomId;
		int carlenSize = 0;
		// 初始车长
		if (!"".equals(stcarlentype)) {
			// 如果非空
			if (stcarlentype != null) {
				// Only the first two comma parts are used; any third part is ignored.
				if (stcarlentype.contains(",")) {

					carlenSize = 2;
					String newTypes[] = stcarlentype.split(",");
					// 车长
					carlenId = newTypes[0];
					carlencustomId = newTypes[1];

				} else {

					carlenSize = 1;
					carlenId = stcarlentype;
					carlencustomId = "";
				}

				// 再次循环，再次进行赋值
				for (int i = 0; i < carlentype.size(); i++) {
					// 进行判断
					// 进行车长对应
					if (carlenSize == 2) {
						if (carlentype.get(i).equals(carlenId)) {
							carlentypeposition.add(i);
							carleniD = i;
						} else if (carlentype.get(i).equals(carlencustomId)) {
							carlentypeposition.add(i);
							positioncustom = i;
						}

					} else {
						if (carlentype.get(i).equals(stcarlentype)) {
							carlentypeposition.add(i);
							carleniD = i;
						}

					}

				}
				// A first length not among the presets is looked up in PublicList.customlist,
				// where the last equal entry wins. If absent it is appended, and its custom index
				// is selected. Example: customlist ["9"] and first length "13" give firstAdd 1,
				// customlist ["9","13"] and carlencustom [1].
				if (carlenSize >= 1 && carleniD == -1) {
					// 车长列表中没有，到自定义列表中查找
					boolean firstPD = false;
					for (int i = 0; i < PublicList.customlist.size(); i++) {
						if (carlenId.equals(PublicList.customlist.get(i))) {
							firstAdd = i;
							firstPD = true;
						}
					}
					// 需要重新添加一个长度的车长
					if (!firstPD) {
						firstAdd = PublicList.customlist.size();
						PublicList.customlist.add(carlenId);
					}
					carlencustom.add(firstAdd);

				}
				// 进行第二次判断，判断是否选择两个
				if (carlenSize == 2 && positioncustom == -1) {
					// 车长列表中没有，到自定义列表中查找
					boolean firstPD = false;
					for (int i = 0; i < PublicList.customlist.size(); i++) {
						if (carlencustomId.equals(PublicList.customlist.get(i))) {
							secondAdd = i;
							firstPD = true;
						}
					}
					// 需要重新添加一个长度的车长
					if (!firstPD) {
						secondAdd = PublicList.customlist.size();
						PublicList.customlist.add(carlencustomId);
					}
					carlencustom.add(secondAdd);

				}

			}
		}

		menuGrid = contentView.findViewById(R.id.GridView_toolbar);
		// The adapter receives the count and the matched indices to draw the initial highlight;
		// carlenSize is passed even if neither length matched a preset.
		carlenAdapter = new CarlenAdapter(context, carlentype, carlenSize, carleniD, positioncustom);
		menuGrid.setAdapter(carlenAdapter);
	}

	private void cartypeMethod(View contentView) {

		// Up to three ids are read from stcartypeid; cartempecarlentype1 to 3 hold their matched
		// positions in cartype, or -1.
		String cartypeid = "";
		String cartypeid1 = "";
		String cartypeid2 = "";
		int cartypeideSize = 0;

		// 初始车型
		int cartempecarlentype1 = -1;
		int cartempecarlentype2 = -1;
		int cartempecarlentype3 = -1;
		if (!"".equals(stcartypeid)) {
			// 如果非空
			if (stcartypeid != null) {
				// 判断车型

				// 判断字符串含有 , 个数
				if (stcartypeid.contains(",")) {
					// Counts commas: exactly one gives two ids, and two or more give three ids
					// taken from the first three parts. Example: "a,b,c,d" has three commas, so
					// only a, b and c are used.
					Pattern p = Pattern.compile(",");
					Matcher m = p.matcher(stcartypeid);
					int result = 0;
					// 统计逗号个数
					while (m.find()) {
						result++;

					}
					if (result == 1) {
						cartypeideSize = 2;
						String newTypes[] = stcartypeid.split(",");
						cartypeid = newTypes[0];
						cartypeid1 = newTypes[1];

					} else {
						cartypeideSize = 3;
						String newTypes[] = stcartypeid.split(",");
						cartypeid = newTypes[0];
						cartypeid1 = newTypes[1];
						cartypeid2 = newTypes[2];
					}

				} else {

					cartypeideSize = 1;
					cartypeid = stcartypeid;
				}
				// 再次循环，再次进行赋值
				cartempecarlentype1 = -1;
				cartempecarlentype2 = -1;
				cartempecarlentype3 = -1;
				// Ids are matched by getId equality. Each match is appended to cartypeposition in
				// cartype order, so the stored order follows the list rather than the string.
				for (int i = 0; i < cartype.size(); i++) {
					// 进行判断
					if (cartypeideSize == 3 && cartype.get(i).getId().equals(cartypeid2)) {
						cartypeposition.add(i);
						cartempecarlentype3 = i;
					}
					if (cartypeideSize >= 2 && cartype.get(i).getId().equals(cartypeid1)) {
						cartypeposition.add(i);
						cartempecarlentype2 = i;
					}
					if (cartypeideSize >= 1 && cartype.get(i).getId().equals(cartypeid)) {
						cartypeposition.add(i);
						cartempecarlentype1 = i;
					}

				}
			}
		} else {
			// 初始车型
			cartempecarlentype1 = -1;
			cartempecarlentype2 = -1;
			cartempecarlentype3 = -1;

		}

		menuGrid1 = contentView.findViewById(R.id.GridView_toolbar1);
		cartypeAdapter = new CartypeAdapter(context, cartype, cartypeideSize, cartempecarlentype1, cartempecarlentype2, cartempecarlentype3);

		menuGrid1.setAdapter(cartypeAdapter);
	}

	// 自定义
	private void customMethod(View contentView) {
		// The view is cast to MyGridView, and the custom adapter is built over
		// PublicList.customlist with the initial custom indices found by carlenMethod.
		GridView_custom = (MyGridView) contentView.findViewById(R.id.GridView_custom);
		customlistAdapter = new CustomlistAdapter(context, PublicList.customlist, firstAdd, secondAdd);

		GridView_custom.setAdapter(customlistAdapter);
	}

	/**
	 * 重写确定键点击事件，获取具体的数据
	 */
	@Override
	public void onClick(View v) {

		// 车长数据信息获取，这里进行判断，用多项中的数据
		if (carlentypeposition.size() > 0 || carlencustom.size() > 0) {
			// Presets come before customs when one of each is chosen: preset "4.2" plus custom
			// "7.5" gives "4.2,7.5". Custom values are read from PublicList.customlist at this
			// moment, so stored custom indices must still point at the right entries. If no branch
			// matches, stcarlentype keeps its previous value.
			if (carlentypeposition.size() == 1 && carlencustom.size() == 1) {
				stcarlentype = carlentype.get(carlentypeposition.get(0)) + "," + PublicList.customlist.get(carlencustom.get(0));
			} else if (carlentypeposition.size() == 2) {
				stcarlentype = carlentype.get(carlentypeposition.get(0)) + "," + carlentype.get(carlentypeposition.get(1));
			} else if (carlencustom.size() == 2) {
				stcarlentype = PublicList.customlist.get(carlencustom.get(0)) + "," + PublicList.customlist.get(carlencustom.get(1));
			} else if (carlentypeposition.size() == 1 && carlencustom.size() <= 0) {
				stcarlentype = carlentype.get(carlentypeposition.get(0));
			} else if (carlencustom.size() == 1 && carlentypeposition.size() <= 0) {
				stcarlentype = PublicList.customlist.get(carlencustom.get(0));
			}

		} else {
			stcarlentype = "";
		}
		// 获取车型投过分割,对应车型id也要通过分割
		if (cartypeposition.size() > 0) {
			if (cartypeposition.size() == 1) {
				stcartype = cartype.get(cartypeposition.get(0)).getName();
				stcartypeid = cartype.get(cartypeposition.get(0)).getId();
			} else if (cartypeposition.size() == 2) {
				stcartype = cartype.get(cartypeposition.get(0)).getName() + "," + cartype.get(cartypeposition.get(1)).getName();
				stcartypeid = cartype.get(cartypeposition.get(0)).getId() + "," + cartype.get(cartypeposition.get(1)).getId();
			} else if (cartypeposition.size() == 3) {
				stcartype = cartype.get(cartypeposition.get(0)).getName() + "," + cartype.get(cartypeposition.get(1)).getName() + "," + cartype.get(cartypeposition.get(2)).getName();
				stcartypeid = cartype.get(cartypeposition.get(0)).getId() + "," + cartype.get(cartypeposition.get(1)).getId() + "," + cartype.get(cartypeposition.get(2)).getId();
			}

		} else {
			stcartype = "";
			stcartypeid = "";

		}

		// The callback runs before dismiss, so the listener gets the values while the popup is
		// still showing.
		Menu_Item.CarClickListeners(stcarlentype, stcartype, stcartypeid, tppe, ed_keyword.getText().toString().trim());
		dismiss();

	}

	// 自定义车长输入监听，进行过滤
	class EditChangedListener implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// setText inside this method fires the watcher again with the corrected text, which
			// then passes these checks. More than one digit after the dot is cut to one: "3.25"
			// has 4 − 1 − 1 = 2 digits after index 1, so it becomes "3.2".
			if (s.toString().contains(".")) {
				if (s.length() - 1 - s.toString().indexOf(".") > 1) {
					s = s.toString().subSequence(0,
							s.toString().indexOf(".") + 2);
					ed_custom.setText(s);
					ed_custom.setSelection(s.length());
				}
			}
			// A lone dot becomes "0." with the cursor placed after it.
			if (s.toString().trim().substring(0).equals(".")) {
				s = "0" + s;
				ed_custom.setText(s);
				ed_custom.setSelection(2);
			}

			// A leading zero not followed by a dot is reduced to "0": "05" becomes "0", while
			// "0.5" is kept. The return skips the visibility update here; the nested call fired by
			// setText performs it.
			if (s.toString().startsWith("0")
					&& s.toString().trim().length() > 1) {
				if (!s.toString().substring(1, 2).equals(".")) {
					ed_custom.setText(s.subSequence(0, 1));
					ed_custom.setSelection(1);
					return;
				}
			}

			// The visibility decision reads the field's current text, so it reflects any setText
			// above; blank text hides tv_add.
			tv_add.setVisibility(View.VISIBLE);

			// 不为空时候，可以进行添加
			if (ed_custom.getText().toString().trim().equals("")) {
				tv_add.setVisibility(View.GONE);
			} else {
				// 可以进行添加
				tv_add.setVisibility(View.VISIBLE);

			}
			if (ed_custom.getText().toString().trim().equals("")) {
				tv_add.setVisibility(View.GONE);
			} else {
				// 可以进行添加
				tv_add.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * 版本适配
	 */
	public static void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xoff, int yoff) {
		// From API 24 on, the height becomes the display height below the anchor's visible bottom
		// edge; with heightPixels 1920 and bottom 300 it is 1620. Older versions use the plain
		// anchor overload, so xoff and yoff are not applied there.
		if (Build.VERSION.SDK_INT >= 24) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			mPopupWindow.setHeight(height);
			mPopupWindow.showAsDropDown(anchor, xoff, yoff);
		} else {
			mPopupWindow.showAsDropDown(anchor);
		}
	}

}
