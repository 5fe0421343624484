package com.priretor.richbuttons;

public final class R {
    public static final class style {
        public static final int RbButton = 2131427516;
        public static final int RbButton_Blue = 2131427517;
        public static final int RbButton_Darken = 2131427518;
        public static final int RbButton_Glossy = 2131427519;
        public static final int RbButton_Green = 2131427520;
        public static final int RbButton_ICS = 2131427521;
        public static final int RbButton_ICS_Black = 2131427522;
        public static final int RbButton_Inverse = 2131427523;
        public static final int RbButton_Inverse_Black = 2131427524;
        public static final int RbButton_Inverse_Blue = 2131427525;
        public static final int RbButton_Inverse_Gray = 2131427526;
        public static final int RbButton_Inverse_Green = 2131427527;
        public static final int RbButton_Inverse_LightBlue = 2131427528;
        public static final int RbButton_Inverse_Orange = 2131427529;
        public static final int RbButton_Inverse_Red = 2131427530;
        public static final int RbButton_Inverse_Rounded = 2131427531;
        public static final int RbButton_Inverse_Rounded_Black = 2131427532;
        public static final int RbButton_Inverse_Rounded_Blue = 2131427533;
        public static final int RbButton_Inverse_Rounded_Gray = 2131427534;
        public static final int RbButton_Inverse_Rounded_Green = 2131427535;
        public static final int RbButton_Inverse_Rounded_LightBlue = 2131427536;
        public static final int RbButton_Inverse_Rounded_Orange = 2131427537;
        public static final int RbButton_Inverse_Rounded_Red = 2131427538;
        public static final int RbButton_Plastic = 2131427539;
        public static final int RbButton_Plastic_Rounded = 2131427540;
        public static final int RbButton_Purple = 2131427541;
        public static final int RbButton_Recessed = 2131427542;
        public static final int RbButton_Red = 2131427543;
        public static final int RbButton_Yellow = 2131427544;
    }

    public static final class color {
        public static final int rb__button_ics_black = 2131230796;
        public static final int rb__button_ics_light = 2131230797;
        public static final int rb__button_inverse = 2131230798;
        public static final int rb__button_inverse_red = 2131230799;
        public static final int rb__button_plastic = 2131230800;
        public static final int rb__button_recessed = 2131230801;
        public static final int rb__button_shadow_color = 2131230802;
    }

    public static final class dimen {
        public static final int rb__height_element = 2131361903;
        public static final int rb__height_element_except_padding = 2131361904;
        public static final int rb__offset_glossy_shadow = 2131361905;
        public static final int rb__radius_button = 2131361906;
        public static final int rb__radius_button_rounded = 2131361907;
        public static final int rb__space_elements = 2131361908;
        public static final int rb__stroke_width_button_default = 2131361909;
    }

    public static final class drawable {
        public static final int rb__button = 2130837596;
        public static final int rb__button_darken = 2130837597;
        public static final int rb__button_darken_default = 2130837598;
        public static final int rb__button_darken_pressed = 2130837599;
        public static final int rb__button_default = 2130837600;
        public static final int rb__button_glossy = 2130837601;
        public static final int rb__button_glossy_default = 2130837602;
        public static final int rb__button_glossy_pressed = 2130837603;
        public static final int rb__button_green = 2130837604;
        public static final int rb__button_green_pressed = 2130837605;
        public static final int rb__button_ics = 2130837606;
        public static final int rb__button_ics_black = 2130837607;
        public static final int rb__button_ics_black_default = 2130837608;
        public static final int rb__button_ics_black_pressed = 2130837609;
        public static final int rb__button_ics_default = 2130837610;
        public static final int rb__button_ics_pressed = 2130837611;
        public static final int rb__button_inverse = 2130837612;
        public static final int rb__button_inverse_black = 2130837613;
        public static final int rb__button_inverse_black_default = 2130837614;
        public static final int rb__button_inverse_black_pressed = 2130837615;
        public static final int rb__button_inverse_blue = 2130837616;
        public static final int rb__button_inverse_blue_default = 2130837617;
        public static final int rb__button_inverse_blue_pressed = 2130837618;
        public static final int rb__button_inverse_default = 2130837619;
        public static final int rb__button_inverse_gray = 2130837620;
        public static final int rb__button_inverse_gray_default = 2130837621;
        public static final int rb__button_inverse_gray_pressed = 2130837622;
        public static final int rb__button_inverse_green = 2130837623;
        public static final int rb__button_inverse_green_default = 2130837624;
        public static final int rb__button_inverse_green_pressed = 2130837625;
        public static final int rb__button_inverse_lightblue = 2130837626;
        public static final int rb__button_inverse_lightblue_default = 2130837627;
        public static final int rb__button_inverse_lightblue_pressed = 2130837628;
        public static final int rb__button_inverse_orange = 2130837629;
        public static final int rb__button_inverse_orange_default = 2130837630;
        public static final int rb__button_inverse_orange_pressed = 2130837631;
        public static final int rb__button_inverse_pressed = 2130837632;
        public static final int rb__button_inverse_red = 2130837633;
        public static final int rb__button_inverse_red_default = 2130837634;
        public static final int rb__button_inverse_red_pressed = 2130837635;
        public static final int rb__button_inverse_rounded = 2130837636;
        public static final int rb__button_inverse_rounded_black = 2130837637;
        public static final int rb__button_inverse_rounded_black_default = 2130837638;
        public static final int rb__button_inverse_rounded_black_pressed = 2130837639;
        public static final int rb__button_inverse_rounded_blue = 2130837640;
        public static final int rb__button_inverse_rounded_blue_default = 2130837641;
        public static final int rb__button_inverse_rounded_blue_pressed = 2130837642;
        public static final int rb__button_inverse_rounded_default = 2130837643;
        public static final int rb__button_inverse_rounded_gray = 2130837644;
        public static final int rb__button_inverse_rounded_gray_default = 2130837645;
        public static final int rb__button_inverse_rounded_gray_pressed = 2130837646;
        public static final int rb__button_inverse_rounded_green = 2130837647;
        public static final int rb__button_inverse_rounded_green_default = 2130837648;
        public static final int rb__button_inverse_rounded_green_pressed = 2130837649;
        public static final int rb__button_inverse_rounded_lightblue = 2130837650;
        public static final int rb__button_inverse_rounded_lightblue_default = 2130837651;
        public static final int rb__button_inverse_rounded_lightblue_pressed = 2130837652;
        public static final int rb__button_inverse_rounded_orange = 2130837653;
        public static final int rb__button_inverse_rounded_orange_default = 2130837654;
        public static final int rb__button_inverse_rounded_orange_pressed = 2130837655;
        public static final int rb__button_inverse_rounded_pressed = 2130837656;
        public static final int rb__button_inverse_rounded_red = 2130837657;
        public static final int rb__button_inverse_rounded_red_default = 2130837658;
        public static final int rb__button_inverse_rounded_red_pressed = 2130837659;
        public static final int rb__button_plastic = 2130837660;
        public static final int rb__button_plastic_default = 2130837661;
        public static final int rb__button_plastic_pressed = 2130837662;
        public static final int rb__button_plastic_rounded = 2130837663;
        public static final int rb__button_plastic_rounded_default = 2130837664;
        public static final int rb__button_plastic_rounded_pressed = 2130837665;
        public static final int rb__button_pressed = 2130837666;
        public static final int rb__button_purple = 2130837667;
        public static final int rb__button_purple_pressed = 2130837668;
        public static final int rb__button_recessed = 2130837669;
        public static final int rb__button_recessed_default = 2130837670;
        public static final int rb__button_recessed_pressed = 2130837671;
        public static final int rb__button_red = 2130837672;
        public static final int rb__button_red_pressed = 2130837673;
        public static final int rb__button_text_color = 2130837674;
        public static final int rb__button_yellow = 2130837675;
        public static final int rb__button_yellow_pressed = 2130837676;
    }

    public static final class integer {
        public static final int rb__button_shadow_dx = 2131492870;
        public static final int rb__button_shadow_dy = 2131492871;
        public static final int rb__button_shadow_radius = 2131492872;
    }
}
