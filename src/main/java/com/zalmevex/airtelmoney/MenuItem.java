package com.zalmevex.airtelmoney;

/**
 * One entry of a menu list or grid, as TransactionMenu.getMenuItems builds it.
 */
public final class MenuItem {
	/**
	 * Kept as given; no getter reads it, so only title, caption and imageResource reach the menu.
	 */
	private final int id;
	private final String title;
	private final String caption;
	private final int imageResource;

	public MenuItem(int id, String title, String caption, int imageResource) {
		this.id = id;
		this.title = title;
		this.caption = caption;
		this.imageResource = imageResource;
	}

	public final String getTitle() { return this.title; }

	public final String getCaption() { return this.caption; }

	public final int getImageResource() { return this.imageResource; }
}
