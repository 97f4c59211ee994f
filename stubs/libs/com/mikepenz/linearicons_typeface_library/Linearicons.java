// Stand-in for the Linearicons typeface for Iconics 3 (com.mikepenz.linearicons_typeface_library): an ITypeface
// for iconics-core 3.2.5. The font is a copy of DejaVu Sans (assets/fonts/linearicons_standin_dejavusans.ttf),
// and each icon maps to a DejaVu symbol that looks somewhat like it.
package com.mikepenz.linearicons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public class Linearicons implements ITypeface {
    private static final String TTF_FILE = "fonts/linearicons_standin_dejavusans.ttf";
    private static Typeface sTypeface;
    private static HashMap<String, Character> sChars;

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key.replace('-', '_'));
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (sChars == null) {
            HashMap<String, Character> chars = new HashMap<>();
            for (Icon icon : Icon.values()) {
                chars.put(icon.name(), icon.character);
            }
            sChars = chars;
        }
        return sChars;
    }

    @Override
    public String getMappingPrefix() {
        return "lii";
    }

    @Override
    public String getFontName() {
        return "Linearicons (stand-in)";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new LinkedList<>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "DejaVu fonts";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "Stand-in icon font built on DejaVu Sans symbols.";
    }

    @Override
    public String getLicense() {
        return "Bitstream Vera / DejaVu license";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        // A font that fails to load gives Typeface.DEFAULT here and is not kept, so the next call
        // tries again; the iconics typeface libraries return null instead.
        if (sTypeface == null) {
            try {
                sTypeface = Typeface.createFromAsset(context.getAssets(), TTF_FILE);
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
        return sTypeface;
    }

    /**
     * Only three icons exist in this stub, where the real Linearicons set has many more; getIcon
     * on any other key throws IllegalArgumentException from Enum.valueOf.
     */
    public enum Icon implements IIcon {
        lii_clock('\u25F7'), // WHITE CIRCLE WITH UPPER LEFT QUADRANT
        lii_eye('\u25C9'),   // FISHEYE
        lii_flag3('\u2691'); // BLACK FLAG

        final char character;
        private static ITypeface sFont;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            if (sFont == null) {
                sFont = new Linearicons();
            }
            return sFont;
        }
    }
}
