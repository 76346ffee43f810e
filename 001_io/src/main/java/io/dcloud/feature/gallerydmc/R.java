package io.dcloud.feature.gallerydmc;

public final class R {
	private R() {}

	public static final class color {
		public static final int default_text_color = 0x7f040035;

		private color() {}
	}

	public static final class drawable {
		public static final int dcloud_gallery_action_btn = 0x7f060071;
		public static final int dcloud_gallery_btn_selected = 0x7f060072;
		public static final int dcloud_gallery_btn_unselected = 0x7f060073;
		public static final int dcloud_gallery_default_check = 0x7f060074;
		public static final int dcloud_gallery_default_image = 0x7f060075;
		public static final int dcloud_gallery_ic_back = 0x7f060076;
		public static final int dcloud_gallery_text_indicator = 0x7f060077;
		public static final int dcloud_gallery_video = 0x7f060078;

		private drawable() {}
	}

	public static final class id {
		public static final int bar_title = 0x7f070036;
		public static final int bottom = 0x7f07003a;
		public static final int btn_back = 0x7f07003c;
		public static final int category_btn = 0x7f070043;
		public static final int check_image = 0x7f070047;
		public static final int check_layout = 0x7f070048;
		public static final int cover = 0x7f070050;
		public static final int done = 0x7f070076;
		public static final int footer = 0x7f070083;
		public static final int gif_info = 0x7f070086;
		public static final int indicator = 0x7f070094;
		public static final int mask_view = 0x7f0700a9;
		public static final int media_image = 0x7f0700ab;
		public static final int name = 0x7f0700b1;
		public static final int page = 0x7f0700b9;
		public static final int path = 0x7f0700bc;
		public static final int photoview = 0x7f0700bd;
		public static final int play_view = 0x7f0700be;
		public static final int preview = 0x7f0700bf;
		public static final int recycler_view = 0x7f0700c5;
		public static final int select_text = 0x7f0700dc;
		public static final int size = 0x7f0700eb;
		public static final int textView_gif = 0x7f070102;
		public static final int textView_size = 0x7f070103;
		public static final int top = 0x7f07010a;
		public static final int video_info = 0x7f0701a0;
		public static final int viewpager = 0x7f0701a1;

		private id() {}
	}

	public static final class layout {
		public static final int dcloud_gallery_folders_view_item = 0x7f090034;
		public static final int dcloud_gallery_media_view_item = 0x7f090035;
		public static final int dcloud_gallery_picker_actionbar = 0x7f090036;
		public static final int dcloud_gallery_picker_main = 0x7f090037;
		public static final int dcloud_gallery_preview_actionbar = 0x7f090038;
		public static final int dcloud_gallery_preview_bottombar = 0x7f090039;
		public static final int dcloud_gallery_preview_fragment_item = 0x7f09003a;
		public static final int dcloud_gallery_preview_main = 0x7f09003b;

		private layout() {}
	}

	public static final class string {
		public static final int dcloud_gallery_all_dir_name = 0x7f0a0048;
		public static final int dcloud_gallery_all_image = 0x7f0a0049;
		public static final int dcloud_gallery_all_video = 0x7f0a004a;
		public static final int dcloud_gallery_cant_play_video = 0x7f0a004c;
		public static final int dcloud_gallery_count_string = 0x7f0a004d;
		public static final int dcloud_gallery_done = 0x7f0a004e;
		public static final int dcloud_gallery_library_name = 0x7f0a004f;
		public static final int dcloud_gallery_msg_amount_limit = 0x7f0a0050;
		public static final int dcloud_gallery_msg_size_limit = 0x7f0a0051;
		public static final int dcloud_gallery_preview = 0x7f0a0052;
		public static final int dcloud_gallery_read_external_storage = 0x7f0a0053;
		public static final int dcloud_gallery_select = 0x7f0a0054;
		public static final int dcloud_gallery_select_image_title = 0x7f0a0055;
		public static final int dcloud_gallery_select_null = 0x7f0a0056;
		public static final int dcloud_gallery_select_title = 0x7f0a0057;
		public static final int dcloud_gallery_select_video_title = 0x7f0a0058;
		public static final int dcloud_gallery_video = 0x7f0a0059;
		public static final int dcloud_gallery_video_dir_name = 0x7f0a005a;

		private string() {}
	}

	public static final class xml {
		public static final int dcloud_gallery_file_dmc_paths = 0x7f0d0001;

		private xml() {}
	}
}
