/*
 * Draws a chip distribution as horizontal lines, one per price level. Each line's height on the
 * view maps its price between minPrice at the bottom and maxPrice at the top, and its length maps
 * its volume against the largest volume kept. setData(CYQItem, ...) converts the item into a
 * CYQDataList and passes it to setData(CYQDataList, ...). That overload rounds the bounds to two
 * decimals, keeps the in-range levels of each list, tracks maxVolume across both lists and
 * requests a redraw. onDraw runs drawPriceLabels before drawChipBars, because the former sets
 * textRight and leaves TextMeasureCache.bounds holding the top-price label's size, which the
 * latter relies on.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.R;
import com.velrodor.sdk.market.model.CYQDataList;
import com.velrodor.sdk.market.model.CYQItem;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;

import java.util.ArrayList;
import java.util.List;

/**
 * UPMarket模块，筹码分布控件。
 */
public class MarketStockChipView extends View {
	/**
	 * Static, so this measuring Rect is shared by all instances; it is used only for the
	 * empty-state text.
	 */
	private static final Rect textBounds = new Rect();
	private Paint paint;
	private final ChartColors colorProvider = new ChartColors();

	private String emptyText;
	private int dividerColor;
	private int sellColor;
	private int blueColor;
	private int redColor;
	private int zcwColor;
	private int marginRight;

	private CYQDataList chipData;
	private double maxPrice;
	private double minPrice;
	private double basePrice;
	private double maxVolume;

	private List<CYQDataList.ChipLevel> primaryChips = new ArrayList<>();
	private List<CYQDataList.ChipLevel> secondaryChips = new ArrayList<>();
	private double currentPrice;

	private float textRight;

	private Context context;

	public MarketStockChipView(Context context) {
		this(context, null);
	}

	public MarketStockChipView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		emptyText = context.getString(R.string.up_market_stock_l2_no_chip_text);

		dividerColor = ContextCompat.getColor(context, R.color.up_common_divider_color);
		sellColor = ContextCompat.getColor(context, R.color.up_market_stock_l2_thousand_sell_color);
		blueColor = ContextCompat.getColor(context, R.color.up_market_stock_l2_chip_blue_color);
		redColor = ContextCompat.getColor(context, R.color.up_market_stock_l2_chip_red_color);
		zcwColor = ContextCompat.getColor(context, R.color.up_market_stock_l2_thousand_zcw_color);
		marginRight = context.getResources().getDimensionPixelOffset(R.dimen.up_market_stock_thousand_margin_right_graph);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(FontUtils.getDefaultTypeface(context));
	}

	/**
	 * 设置数据
	 *
	 * @param chipData  筹码数据
	 * @param maxPrice  最大价格
	 * @param minPrice  最低价格
	 * @param basePrice 基准价格
	 */
	public void setData(CYQItem item, double maxPrice, double minPrice, double basePrice) {
		// A null item becomes a null list, which onDraw shows as the empty hint.
		CYQDataList list = null;
		if (item != null) {
			list = new CYQDataList();
			// A missing detail still yields a primary entry with no chips and a price of 0, so the
			// secondary conversion can read list.primary.price.
			list.primary = toDetail(item.detail == null ? null : item.detail.chips, item.detail == null ? 0 : item.detail.price);
			// The secondary detail takes the primary's price rather than one of its own.
			list.secondary = toDetail(item.mainData == null ? null : item.mainData.chips, list.primary.price);
		}
		setData(list, maxPrice, minPrice, basePrice);
	}

	/**
	 * Copies each level's price and volume into a new list; when chips is null, detail.chips is
	 * not assigned here, and the collect methods skip a null chips list.
	 */
	private static CYQDataList.CYQDetail toDetail(List<CYQItem.ChipLevel> chips, double price) {
		CYQDataList.CYQDetail detail = new CYQDataList.CYQDetail();
		detail.price = price;
		if (chips != null) {
			detail.chips = new ArrayList<>();
			for (CYQItem.ChipLevel c : chips) {
				CYQDataList.ChipLevel level = new CYQDataList.ChipLevel();
				level.price = c.price;
				level.volume = c.volume;
				detail.chips.add(level);
			}
		}
		return detail;
	}

	public void setData(CYQDataList chipData, double maxPrice, double minPrice, double basePrice) {
		this.chipData = chipData;
		this.maxPrice = maxPrice;
		this.minPrice = minPrice;
		this.basePrice = basePrice;
		// Starting at the lowest finite double puts the running maximum below any real volume
		// compared in the collect methods.
		maxVolume = -Double.MAX_VALUE;

		primaryChips.clear();
		secondaryChips.clear();

		// 保留二位小数
		this.maxPrice = Math.round(this.maxPrice * 100) / 100.0;
		this.minPrice = Math.round(this.minPrice * 100) / 100.0;

		// currentPrice is updated only when primary data is present; otherwise it keeps the value
		// from the previous call.
		if (chipData!=null && chipData.primary!=null) {
			currentPrice = this.chipData.primary.price;
			collectPrimaryChips(this.chipData.primary);
		}
		if (chipData!=null && chipData.secondary!=null) {
			collectSecondaryChips(this.chipData.secondary);
		}

		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawBaseline(canvas);
		// Both a missing list and a list with no primary levels in range show the hint; secondary
		// levels are drawn only alongside primary ones.
		if (chipData == null) { // 没有数据
			drawEmptyText(canvas);
		} else {
			if (primaryChips.isEmpty()) {
				drawEmptyText(canvas);
			} else {
				drawPriceLabels(canvas);
				drawChipBars(canvas);
			}
		}
	}

	private void drawBaseline(Canvas canvas) {
		paint.setStrokeWidth(2);
		paint.setColor(dividerColor);
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
	}

	private void drawEmptyText(Canvas canvas) {
		paint.setTextSize(ChartColors.getHintTextSize(context));
		paint.setColor(Color.parseColor("#99999999"));
		paint.getTextBounds(emptyText, 0, emptyText.length(), textBounds);
		// The hint is centred within the width less marginRight, and its baseline is placed so the
		// glyphs sit mid-height.
		canvas.drawText(emptyText, (getWidth() - textBounds.width() - marginRight) / 2, (getHeight() + textBounds.height()) / 2, paint);
	}

	private void drawPriceLabels(Canvas canvas) {
		paint.setTextSize(ChartColors.getAxisTextSize(context));
		paint.setColor(colorProvider.getAxisTextColor(context));
		double topPrice = maxPrice;
		double bottomPrice = minPrice;
		String topPriceText = NumberFormatter.formatPrice(topPrice, 2);
		String bottomPriceText = NumberFormatter.formatPrice(bottomPrice, 2);

		// The bottom label is measured first; its height pushes the top label's baseline down so
		// the top label is not clipped, and both labels are inset by marginRight.
		paint.getTextBounds(bottomPriceText, 0, bottomPriceText.length(), TextMeasureCache.bounds);
		int top = TextMeasureCache.bounds.height(), bottom = getHeight();
		top += marginRight;
		bottom -= marginRight;
		// textRight is also read by drawChipBars to right-align the current-price label.
		textRight = getWidth() - marginRight;
		canvas.drawText(bottomPriceText, textRight - TextMeasureCache.bounds.width(), bottom, paint);
		paint.setColor(colorProvider.getAxisTextColor(context));
		paint.getTextBounds(topPriceText, 0, topPriceText.length(), TextMeasureCache.bounds);
		canvas.drawText(topPriceText, textRight - TextMeasureCache.bounds.width(), top, paint);
	}

	private void drawChipBars(Canvas canvas) {
		// 减去右边价格文本的宽度和三倍间距
		float width = getWidth() - TextMeasureCache.bounds.width() - marginRight * 3;
		// Pixels per unit of volume; e.g. a 300 px width with maxVolume 1500 gives 0.2, so a
		// volume of 750 draws 150 px.
		float perValueWidth = (float) (width / maxVolume);
		// Pixels per unit of price; e.g. a 200 px height over 10.00–12.00 gives 100, so price
		// 11.50 sits at y = 50.
		float perValueHeight = (float) (getHeight() / (maxPrice - minPrice));
		paint.setStrokeWidth(3);

		if (!primaryChips.isEmpty()) {
			paint.setColor(sellColor);
			// The first chip is the starting best distance and the starting selection;
			// a later chip replaces it only when strictly closer.
			double minCaculateDiff = Math.abs(primaryChips.get(0).price - currentPrice);
			CYQDataList.ChipLevel currentStartChip = primaryChips.get(0);
			for (int i = 0; i < primaryChips.size(); i++) {
				CYQDataList.ChipLevel chip = primaryChips.get(i);
				double caculateDiff = Math.abs(chip.price - currentPrice);
				if (minCaculateDiff > caculateDiff) {
					currentStartChip = chip;
					minCaculateDiff = caculateDiff;
				}

				// Levels above basePrice use sellColor; levels at or below it use redColor.
				if (chip.price > basePrice) {
					paint.setColor(sellColor);
				} else {
					paint.setColor(redColor);
				}
				// Setting the offset to 0 when the price equals maxPrice avoids 0 × infinity (NaN)
				// when maxPrice equals minPrice and the scale is infinite.
				double value = maxPrice == chip.price ? 0 : ((maxPrice - chip.price) * perValueHeight);
				float top = (float) (value);
				float right = (float) (chip.volume * perValueWidth);
				// Clamping keeps a line within 3 px of each edge, so the 3 px stroke stays
				// visible.
				if(top < 3) {
					top = 3;
				} else if(top >= getHeight()) {
					top = getHeight() - 3;
				}
				canvas.drawLine(0, top, right, top, paint);
			}
			// Secondary levels are drawn over the primary ones; only an exact price match with
			// currentPrice is drawn in blueColor.
			for (int i = 0; i < secondaryChips.size(); i++) {
				CYQDataList.ChipLevel chip = secondaryChips.get(i);
				if (chip.price == currentPrice) {
					paint.setColor(blueColor);
				} else {
					paint.setColor(zcwColor);
				}
				double value = maxPrice == chip.price ? 0 : ((maxPrice - chip.price) * perValueHeight);
				float top = (float) (value);
				float right = (float) (chip.volume * perValueWidth);
				if(top < 3) {
					top = 3;
				} else if(top >= getHeight()) {
					top = getHeight() - 3;
				}
				canvas.drawLine(0, top, right, top, paint);
			}

			if (currentStartChip == null) {
				return;
			}
			paint.setColor(blueColor);
			// The level closest to currentPrice is redrawn last in blue so that it lies on top;
			// unlike the loops, this line is not clamped.
			double value = maxPrice == currentStartChip.price ? 0 : ((maxPrice - currentStartChip.price) * perValueHeight);
			float top = (float) (value);
			float right = (float) (currentStartChip.volume * perValueWidth);
			canvas.drawLine(0, top, right, top, paint);

			// The cap changes the field itself, so the printed price never exceeds the top label,
			// and the capped value persists until the next setData.
			if (currentPrice > maxPrice) {
				currentPrice = maxPrice;
			}
			String closeValue = NumberFormatter.formatPrice(currentPrice, 2);
			paint.getTextBounds(closeValue, 0, closeValue.length(), TextMeasureCache.bounds);
			// The label is right-aligned at textRight, vertically centred on the highlighted line,
			// and drawn in the blue still set on the paint.
			canvas.drawText(closeValue, textRight - TextMeasureCache.bounds.width(), top + TextMeasureCache.bounds.height() / 2, paint);
		}
	}

	/**
	 * Keeps levels whose price lies within [minPrice, maxPrice], inclusive. maxVolume spans both
	 * lists, so primary and secondary lines share one length scale.
	 */
	private void collectPrimaryChips(CYQDataList.CYQDetail data) {
		if (data == null || data.chips == null) {
			return;
		}
		for (int i = 0; i < data.chips.size(); i++) {
			CYQDataList.ChipLevel chipData = data.chips.get(i);
			if (chipData.price > maxPrice || chipData.price < minPrice) {
				continue;
			}
			maxVolume = NumberComparator.max(maxVolume, chipData.volume);
			// 保存, 供绘制
			primaryChips.add(chipData);
		}
	}

	private void collectSecondaryChips(CYQDataList.CYQDetail data) {
		if (data == null || data.chips == null) {
			return;
		}
		for (int i = 0; i < data.chips.size(); i++) {
			CYQDataList.ChipLevel chipData = data.chips.get(i);
			if (chipData.price > maxPrice || chipData.price < minPrice) {
				continue;
			}
			maxVolume = NumberComparator.max(maxVolume, chipData.volume);
			// 保存, 供绘制
			secondaryChips.add(chipData);
		}
	}
}
