package net.galtavan.sonic.monstropuzzle.menu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.Colors;

/**
 * A vertical language picker: 24 rows sit in a SnapScrollPane, and each frame the row at the
 * view's centre is highlighted while every row is scaled and faded by its distance from that
 * centre. Highlighting a row saves its language and reloads the strings and language screen at
 * once. A click on the highlighted row slides it right and then runs the onSelect callback. Rows 3
 * to 20 hold the languages; the blank rows at each end let the first and last language reach the
 * centre.
 */
public class LanguageList extends Group {
    
    private Group[] rows;
    private LanguageLabel[] labels;
    
    private Runnable onSelect;
    
    private SnapScrollPane scroller;
    
    /**
     * Per-frame scratch values used in act.
     */
    private float centerY;
    private float scale;
    
    /**
     * Only indices 3 to 20 have a name; the rest get an empty name and the code "en".
     */
    private final int languageCount = 24;
    /**
     * With 24 rows this makes the 4800-unit content height set on the content group.
     */
    private final float rowHeight = 200;
    private final float padding = 7;
    
    public LanguageList(MonstroGame game) {
        
        Group content = new Group();
        rows = new Group[languageCount];
        labels = new LanguageLabel[languageCount];
        for (int i = 0; i < languageCount; i++) {
            rows[i] = new Group();
            // Row i sits at y = i·200, so index 0 is at the bottom of the content and higher
            // indices lie further up.
            rows[i].setBounds(0, i * rowHeight, 864, rowHeight);
            labels[i] = new LanguageLabel(
                languageName(i),
                new Label.LabelStyle(game.styles.getLightFont(), Colors.WHITE),
                game
            );
            labels[i].setCode(languageCode(i));
            labels[i].setIndex(i);
            labels[i].setBounds(0, 0, 864, rowHeight);
            labels[i].setAlignment(Align.center);
            labels[i].addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the centred row reacts, since only that row is coloured HIGHLIGHT; it
                    // moves 540 units right in 0.15 s before onSelect runs.
                    LanguageLabel label = (LanguageLabel) event.getListenerActor();
                    if (label.getColor().equals(Colors.HIGHLIGHT)) {
                        rows[label.getIndex()].addAction(
                            sequence(
                                Actions.moveBy(540, 0, 0.15f),
                                run(onSelect)
                            )
                        );
                    }
                }

            });
            
            // The origin is the row's centre, so the scaling in act shrinks a row about its
            // middle.
            rows[i].setOrigin(432, 100);
            rows[i].addActor(labels[i]);
            content.addActor(rows[i]);
        }
        content.setBounds(0, 0, 864, 4800);
        
        // 26 pages of 200 units with page offset 4, which act maps back to a row as 24 − page.
        scroller = new SnapScrollPane(content, languageCount + 2, rowHeight, 4);
        scroller.setSize(864, 1400);
        scroller.setPosition(0, 0);
        scroller.setOverscroll(false, true);
        scroller.setFlingTime(0.25f);
        // Worked for "en": index 10 gives page 11 and scrollY 2000. The view centre is then 4800 −
        // 2000 − 700 = 2100, the centre of row 10. The pane then reports page 10 + 4 = 14, and 24
        // − 14 highlights row 10.
        scroller.scrollToPage(languageCount - languageIndex(
            game.config.getLanguage()) - 3
        );
        // The visual scroll is set straight to the target, around a layout pass, so the list opens
        // at that row instead of scrolling there on screen.
        scroller.updateVisualScroll();
        scroller.layout();
        scroller.updateVisualScroll();
        
        addActor(scroller);
    }
    
    /**
     * Gives the inverse of languageCode for rows 3 to 20; any code not listed falls back to row
     * 12.
     */
    private int languageIndex(String languageCode) {
        if (languageCode.equals("sv")) {
            return 3;
        }
        if (languageCode.equals("hu")) {
            return 4;
        }
        if (languageCode.equals("pl")) {
            return 5;
        }
        if (languageCode.equals("it")) {
            return 6;
        }
        if (languageCode.equals("ru")) {
            return 7;
        }
        if (languageCode.equals("pt")) {
            return 8;
        }
        if (languageCode.equals("es")) {
            return 9;
        }
        if (languageCode.equals("en")) {
            return 10;
        }
        if (languageCode.equals("de")) {
            return 11;
        }
        if (languageCode.equals("fr")) {
            return 12;
        }
        if (languageCode.equals("tr")) {
            return 13;
        }
        if (languageCode.equals("uk")) {
            return 14;
        }
        if (languageCode.equals("ro")) {
            return 15;
        }
        if (languageCode.equals("sk")) {
            return 16;
        }
        if (languageCode.equals("cs")) {
            return 17;
        }
        if (languageCode.equals("nl")) {
            return 18;
        }
        if (languageCode.equals("da")) {
            return 19;
        }
        if (languageCode.equals("fil")) {
            return 20;
        }
        return 12;
    }
    
    /**
     * Padding rows outside 3 to 20 get an empty name so they show nothing.
     */
    private String languageName(int index) {
        switch (index) {
            case 3:  return "Svenska";
            case 4:  return "Magyar";
            case 5:  return "Polski";
            case 6:  return "Italiano";
            case 7:  return "Русский";
            case 8:  return "Português";
            case 9:  return "Español";
            case 10: return "English";
            case 11: return "Deutsch";
            case 12: return "Français";
            case 13: return "Türkçe";
            case 14: return "Українська";
            case 15: return "Română";
            case 16: return "Slovenský";
            case 17: return "Čeština";
            case 18: return "Nederlands";
            case 19: return "Dansk";
            case 20: return "Filipino";
            default: return "";
        }
    }
    
    private String languageCode(int index) {
        switch (index) {
            case 3:  return "sv";
            case 4:  return "hu";
            case 5:  return "pl";
            case 6:  return "it";
            case 7:  return "ru";
            case 8:  return "pt";
            case 9:  return "es";
            case 10: return "en";
            case 11: return "de";
            case 12: return "fr";
            case 13: return "tr";
            case 14: return "uk";
            case 15: return "ro";
            case 16: return "sk";
            case 17: return "cs";
            case 18: return "nl";
            case 19: return "da";
            case 20: return "fil";
            default: return "en";
        }
    }
    
    public void setOnSelect(Runnable onSelect) {
        this.onSelect = onSelect;
    }
    
    @Override
    public void act(float delta) {
        super.act(delta);
        
        for (int row = 0; row < languageCount; row++) {
            // The colour is set every frame; LanguageLabel.setColor acts only when the colour
            // changes, so the language is saved once per arrival at the centre.
            labels[row].setColor(languageCount - row == scroller.getPage() ? Colors.HIGHLIGHT : Colors.WHITE);
            // The view centre in content coordinates: 4800 content height minus scrollY minus half
            // the 1400-unit pane. Scroll limits 0 and 3400 therefore centre rows 20 and 3.
            centerY = 4800 - scroller.getScrollY() - 700;
            // Scale drops linearly with distance from the centre: 1 at the centre, 1 − 200/750 ≈
            // 0.73 one row away, and 0 at 750 units.
            scale = 1 - Math.abs(centerY - (rows[row].getY() + rowHeight / 2)) / 750;
            // The instant alpha action is added after the children have acted, so it takes effect
            // on the next frame.
            rows[row].addAction(Actions.alpha(scale));
            rows[row].setScale(scale);
        }
    }
    
    /**
     * A label that keeps its row index and language code; its setColor doubles as the hook that
     * applies the language when a row becomes centred.
     */
    private class LanguageLabel extends Label {
        
        /**
         * Tracks whether the last colour set was HIGHLIGHT, so the save runs only on the change
         * from white to highlight.
         */
        private boolean selected;
        private int index;
        private String code;
        private MonstroGame game;
        
        LanguageLabel(CharSequence text, LabelStyle style, MonstroGame game) {
            super(text, style);
            this.game = game;
        }
        
        String getCode() {
            return code;
        }
        
        void setIndex(int index) {
            this.index = index;
        }
        
        void setCode(String code) {
            this.code = code;
        }
        
        int getIndex() {
            return index;
        }

        @Override
        public void setColor(Color color) {
            super.setColor(color);
            // Compared by identity with the Colors constants, which act passes in directly.
            if (color == Colors.HIGHLIGHT && !selected) {
                selected = true;
                // The language is saved and the strings and language screen are reloaded as soon as
                // a row is scrolled to the centre, before any click.
                game.config.setLanguage(getCode());
                game.strings = game.config.getStrings();
                game.languageScreen.refresh();
            } else if (color == Colors.WHITE && selected) {
                selected = false;
            }
        }
    }
    
}
