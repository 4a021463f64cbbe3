package android.support.transition;

public final class R {
    public static final class id {
        public static final int action_container = 2131296276;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296279;
        public static final int action_text = 2131296286;
        public static final int actions = 2131296287;
        public static final int async = 2131296313;
        public static final int blocking = 2131296330;
        public static final int chronometer = 2131296359;
        public static final int forever = 2131296473;
        public static final int ghost_view = 2131296483;
        public static final int icon = 2131296504;
        public static final int icon_group = 2131296505;
        public static final int info = 2131296524;
        public static final int italic = 2131296537;
        public static final int line1 = 2131296547;
        public static final int line3 = 2131296548;
        public static final int normal = 2131296611;
        public static final int notification_background = 2131296613;
        public static final int notification_main_column = 2131296614;
        public static final int notification_main_column_container = 2131296615;
        public static final int parent_matrix = 2131296627;
        public static final int right_icon = 2131296668;
        public static final int right_side = 2131296669;
        public static final int save_image_matrix = 2131296673;
        public static final int save_non_transition_alpha = 2131296674;
        public static final int save_scale_type = 2131296675;
        public static final int tag_transition_group = 2131296746;
        public static final int text = 2131296747;
        public static final int text2 = 2131296748;
        public static final int time = 2131296754;
        public static final int title = 2131296764;
        public static final int transition_current_scene = 2131296779;
        public static final int transition_layout_save = 2131296780;
        public static final int transition_position = 2131296781;
        public static final int transition_scene_layoutid_cache = 2131296782;
        public static final int transition_transform = 2131296783;
    }
}
