package com.brimemex.capnsbeeaddon.compat.jei.TradingBee;

/**
 * Pixel geometry for the trading-bee screen: nine slot-wide columns, at most five rows per page,
 * and an optional footer when entries exceed one page. For 50 entries the row count is capped at
 * 5, so pageSize is 45, footerY is 68 + 90 + 2 = 160 and height is 173. For 0 entries it is 1 row
 * with no footer, giving height 86.
 */
final class TradingBeeRecipeLayout {
	static final int COLUMNS = 9;
	static final int SLOT = 18;
	static final int WIDTH = 162;
	static final int EMERALD_X = 72;
	static final int ARROW_X = 72;
	static final int ARROW_Y = 26;
	static final int LABEL_Y = 55;
	static final int GRID_Y = 68;
	static final int FOOTER_HEIGHT = 13;

	final int pageSize;
	final int footerY;
	final int height;

	TradingBeeRecipeLayout(int entries) {
		int rows = Math.max(1, Math.min(5, (entries + COLUMNS - 1) / COLUMNS));
		pageSize = rows * COLUMNS;
		footerY = entries > pageSize ? GRID_Y + rows * SLOT + 2 : -1;
		height = footerY < 0 ? GRID_Y + rows * SLOT : footerY + FOOTER_HEIGHT;

	}

	int gridX(int index) {
		return (index % COLUMNS) * SLOT;
	}

	int gridY(int index) {
		return GRID_Y + (index / COLUMNS) * SLOT;
	}

	/**
	 * Ceiling division with a floor of one: 50 entries on 45-slot pages give 2.
	 */
	int pages(int entries) {
		return Math.max(1, (entries + pageSize - 1) / pageSize);
	}

	static boolean overArrow(int x, int y) {
		return x >= ARROW_X && x < ARROW_X + 18 && y >= ARROW_Y && y < ARROW_Y + 24;
	}
}
