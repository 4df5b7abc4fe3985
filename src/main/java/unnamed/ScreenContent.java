/*
 * Renders one of six Compose screens. The variant byte set by each constructor picks the screen: a
 * profile editor, a feedback form, two screens handed to SectionScreens and ScreenNav, a
 * card-sorting lesson, or a lone dialog. All six constructors write into the same nine Object
 * fields, and invoke casts them back by variant, so what each field holds depends on the
 * constructor that filled it. Every hand-built layout follows one node protocol: build a measure
 * policy, open a node (create or reuse it), write policy, scope, key hash and modifier, emit the
 * children, then close with end(true). Conditional or repeated parts sit in replace groups closed
 * with end(false). Click and text handlers are cached in the composer's remembered slots and
 * rebuilt only when their keys change; they write user input back into the MutableState objects
 * passed in.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Screen-level composables: each builds part of the active screen UI.
public final class ScreenContent implements ComposableFunction {
    /**
     * Chooses the branch in invoke: 0 is the profile editor, 1 the feedback form, 2 and 3
     * delegate, 4 calls drawLesson, and 5 (or any other value) takes the default dialog branch. It
     * is fixed by whichever constructor ran.
     */
    public final byte variant;
    /**
     * These nine fields are untyped slots whose names do not describe their content. Each
     * constructor stores different objects in them, and invoke casts each field to the type its
     * own variant stored. If a constructor and its invoke branch disagree, the cast throws
     * ClassCastException.
     */
    public final Object viewModel;
    public final Object callbacks;
    /**
     * In variant 0 this holds the busy flag, in variant 1 the sending flag, in variants 4 and 5
     * the selected card index, and in variants 2 and 3 a selection object passed through
     * untouched.
     */
    public final Object selection;
    public final Object answers;
    public final Object flags;
    public final Object state;
    public final Object theme;
    public final Object content;

    /**
     * Variant 0, the profile editor. The strings go into state, the action handler into viewModel
     * and the messages into callbacks. Selection must hold a Boolean busy flag, answers the edited
     * name String and flags the chosen avatar key String, because case 0 casts their values to
     * exactly those types.
     */
    public ScreenContent(Palette theme, ComposableBlock content, StringResources strings, ActionHandler actions, Strings messages, MutableState selection, MutableState answers, MutableState flags) {
        this.variant = (byte) 0;
        this.theme = theme;
        this.content = content;
        this.state = strings;
        this.viewModel = actions;
        this.callbacks = messages;
        this.selection = selection;
        this.answers = answers;
        this.flags = flags;
    }

    /**
     * Variant 2 keeps its arguments only so that case 2 can hand them to SectionScreens.show in
     * the same order. The trailing id parameter is not stored.
     */
    public ScreenContent(Long theme, Invokable content, CallbackSet state, ViewModelRef viewModel, CallbackBundle callbacks, SelectionSource selection, SelectionState answers, FlagSet flags, int id) {
        this.variant = (byte) 2;
        this.theme = theme;
        this.content = content;
        this.state = state;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.selection = selection;
        this.answers = answers;
        this.flags = flags;
    }

    /**
     * Variant 4, the sorting lesson. Content holds card indices, state the LessonItem buckets, and
     * callbacks the list of SortCard entries those indices point into. Selection holds the
     * selected card index (Integer or null), answers a list mapping card index to bucket id, and
     * flags a Boolean that becomes true once answers are checked.
     */
    public ScreenContent(List content, List state, Palette theme, MutableState selection, MutableState answers, MutableState flags, MonetizationViewModel viewModel, List grid) {
        this.variant = (byte) 4;
        this.content = content;
        this.state = state;
        this.theme = theme;
        this.selection = selection;
        this.answers = answers;
        this.flags = flags;
        this.viewModel = viewModel;
        this.callbacks = grid;
    }

    /**
     * Variant 1, the feedback form. Selection is the sending flag, answers the sent flag, flags
     * the chosen topic id and callbacks the message text. This argument order differs from variant
     * 0 even though most of the types match.
     */
    public ScreenContent(Palette theme, ComposableBlock content, StringResources strings, MutableState selection, MutableState answers, ActionHandler actions, MutableState flags, MutableState message) {
        this.variant = (byte) 1;
        this.theme = theme;
        this.content = content;
        this.state = strings;
        this.selection = selection;
        this.answers = answers;
        this.viewModel = actions;
        this.flags = flags;
        this.callbacks = message;
    }

    /**
     * Variant 3 stores its arguments for ScreenNav.show. Content carries the handler block and
     * theme the LessonScreen, so the field names do not match the roles here. The trailing id is
     * not stored.
     */
    public ScreenContent(ComposableBlock content, LessonScreen theme, Modifier state, ComposableFunction viewModel, ScreenCallbacks callbacks, SelectionState selection, AnswerSet answers, LessonScreen flags, int id) {
        this.variant = (byte) 3;
        this.content = content;
        this.theme = theme;
        this.state = state;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.selection = selection;
        this.answers = answers;
        this.flags = flags;
    }

    /**
     * Variant 5, the dialog-only screen. It needs a LessonSource plus the selection, finished and
     * flag states that the handler built in the default branch uses.
     */
    public ScreenContent(LessonSource content, MutableState selection, ActionHandler actions, Strings messages, MutableState answers, MutableState flags, StringResources strings, Palette theme) {
        this.variant = (byte) 5;
        this.content = content;
        this.selection = selection;
        this.viewModel = actions;
        this.callbacks = messages;
        this.answers = answers;
        this.flags = flags;
        this.state = strings;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch returns Unit.INSTANCE. Branches 0, 1, 4 and the default one check the
        // changed mask themselves and call skipToGroupEnd when nothing has to be recomposed.
        // Branches 2 and 3 do no skip check here and call their delegates directly.
        switch (this.variant) {
            case 0: {
                // This brush is passed with every background call in this branch, so all fills
                // below use the same default brush.
                Brush solidColor = InitRegistry.defaultBrush;
                Palette palette = (Palette) this.theme;
                ComposableBlock comp = (ComposableBlock) this.content;
                StringResources res = (StringResources) this.state;
                // Section headings below look up text through this Strings object, while the
                // top-bar title goes through res.lookup, so both must contain the keys used.
                Strings strings = res.strings;
                ActionHandler actions = (ActionHandler) this.viewModel;
                Strings messages = (Strings) this.callbacks;
                MutableState selection = (MutableState) this.selection;
                MutableState answers = (MutableState) this.answers;
                MutableState settings = (MutableState) this.flags;
                Composer c = (Composer) composer;
                int m = (Integer) changed;
                // In the usual Compose changed-mask convention, low bits equal to 2 mean no input
                // changed. If the composer agrees, the else branch reuses the previous output
                // through skipToGroupEnd instead of emitting anything.
                if (c.shouldExecute(m & 1, (m & 3) != 2)) {
                    // Root box filling the screen with the palette background. It holds the top
                    // bar and the scroll column as its two children.
                    Modifier mod = InitRegistry.background(SizeModifiers.fullSize, palette.background, solidColor);
                    VerticalArrangement boxSpec = JsValues.boxSpec;
                    HorizontalAlignment startAlignment = Alignments.START;
                    BoxMeasurePolicy defaultMod2 = BoxLayouts.measure(boxSpec, startAlignment, c, 0);
                    // The key hash and scope must be read before startNode, because they describe
                    // this position in the composition and are written into the node just opened.
                    int currentCompositeKeyHash = Long.hashCode(c.compoundKeyHash);
                    ScopeSnapshot scopeSnapshot = c.currentScope();
                    Modifier modifier = ComposeModifiers.materialize(c, mod);
                    Checks.INSTANCE.getClass();
                    c.startNode();
                    NodeConstructor applierFactory = ComposeNodes.applierFactory;
                    // On first composition (inserting) a fresh layout node is created. On
                    // recomposition the existing node at this slot is reused, so the same position
                    // must always open a node, or the slot table goes out of step.
                    if (c.inserting) {
                        c.createNode(applierFactory);
                    } else {
                        c.useNode();
                    }
                    // The policy, scope snapshot, key hash and materialized modifier are written
                    // into the node before any child is emitted. The same four writes recur for
                    // every node in this class.
                    Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod2);
                    Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot);
                    ComposeSlot reuseVar = ComposeSlots.DENSITY;
                    StringBuilderHelper.reconcile(currentCompositeKeyHash, c, reuseVar, c);
                    ComposeSlot reuseVar2 = ComposeSlots.MODIFIER;
                    Updater.set(reuseVar2, c, modifier);
                    // Top bar row: full width with padding 8 and 4, holding the leading dialog,
                    // the title and the trailing dialog.
                    Modifier mod2 = SpacingModifiers.paddingXY(SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F), 8.0F, 4.0F);
                    ColumnMeasurePolicy defaultMod3 = ColumnLayouts.measure(JsValues.columnSpec, Alignments.CENTER_VERTICALLY, c, 48);
                    int currentCompositeKeyHash2 = Long.hashCode(c.compoundKeyHash);
                    ScopeSnapshot scopeSnapshot2 = c.currentScope();
                    Modifier modifier2 = ComposeModifiers.materialize(c, mod2);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(applierFactory);
                    } else {
                        c.useNode();
                    }
                    Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod3);
                    Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot2);
                    StringBuilderHelper.reconcile(currentCompositeKeyHash2, c, reuseVar, c);
                    Updater.set(reuseVar2, c, modifier2);
                    // The first dialog runs the comp block. Its third argument is false while the
                    // busy flag in selection is true, so the control cannot fire during a pending
                    // save.
                    Dialogs.showDialog(comp, null, !(Boolean) selection.getValue(), null, null, null,
                            ComposableLambdas.composableLambda(922576211, new SectionRenderer(res, palette, (byte) 2), c), c, 805306368, 506);
                    // Weight 1 with fill true makes the title take all row width left over by the
                    // two dialogs.
                    String title = res.lookup("profile.title", EmptyArgs.INSTANCE);
                    TextLabels.text(title, new WeightSpec(1.0F, true), palette.text, TextSizes.sizeOf(16), null, FontWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262056);
                    boolean dismissible = !(Boolean) selection.getValue();
                    // The handler is rebuilt when the action handler, the messages or the comp
                    // block changes. The selection, answers and settings states it also captures
                    // are not keys, so swapping one of those objects alone keeps the old handler.
                    boolean changed2 = c.changedInstance(actions) | c.changedInstance(messages) | c.changed(comp);
                    Object rememberedValue = c.rememberedValue();
                    if (changed2 || rememberedValue == Markers.EMPTY) {
                        rememberedValue = new ScreenHandler(actions, selection, messages, comp, answers, settings);
                        c.updateRememberedValue(rememberedValue);
                    }
                    // Second dialog runs the remembered ScreenHandler. Its content lambda receives
                    // palette, res and selection so it can show the busy state.
                    Dialogs.showDialog((ComposableBlock) rememberedValue, null, dismissible, null, null, null,
                            ComposableLambdas.composableLambda(894756426, new EditHandler((byte) 0, palette, res, selection), c), c, 805306368, 506);
                    // Closes the top-bar row so the scroll column that follows becomes a sibling
                    // under the root box, not a child of the bar.
                    c.end(true);
                    // Scrollable column with a remembered scroll state, so the offset survives
                    // recomposition, and 18 of padding.
                    Modifier mod3 = SpacingModifiers.padding(ScrollModifiers.verticalScroll(ModifierCompanion.INSTANCE, ScrollModifiers.rememberScrollState(c), true), 18.0F);
                    // Children of this column are spaced 18 apart.
                    BoxMeasurePolicy defaultMod4 = BoxLayouts.measure(new LayoutSpec(18.0F, true, new SpacingAlignment((byte) 5)), startAlignment, c, 6);
                    int currentCompositeKeyHash3 = Long.hashCode(c.compoundKeyHash);
                    ScopeSnapshot scopeSnapshot3 = c.currentScope();
                    Modifier modifier3 = ComposeModifiers.materialize(c, mod3);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(applierFactory);
                    } else {
                        c.useNode();
                    }
                    Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod4);
                    Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot3);
                    StringBuilderHelper.reconcile(currentCompositeKeyHash3, c, reuseVar, c);
                    Updater.set(reuseVar2, c, modifier3);
                    Dividers.divider(strings.lookup("profile.editName", EmptyArgs.INSTANCE), null, c, 0);
                    // The field shows the current name from answers. Edits flow back only through
                    // the change handler below.
                    String value = (String) answers.getValue();
                    boolean editable = !(Boolean) selection.getValue();
                    Modifier fill = SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F);
                    TextFieldStyle colors = TextFieldColors.colors(palette.text, palette.text, palette.primary, palette.primary, palette.primary, palette.accent, palette.accent, palette.muted, 0L, 0L, c, 2147477132);
                    Object resolvedSlot = c.rememberedValue();
                    // This handler is remembered with no keys, so it is built once and keeps the
                    // answers state object it captured first.
                    if (resolvedSlot == Markers.EMPTY) {
                        resolvedSlot = new NameChangeHandler(answers, (byte) 8);
                        c.updateRememberedValue(resolvedSlot);
                    }
                    // The field is editable only while the busy flag is false.
                    TextFields.textField(value, (Invokable) resolvedSlot, fill, editable, null, null, null, null, null, true, 0, 0, null, colors, c, 432, 12582912, 4063216);
                    Dividers.divider(strings.lookup("profile.avatar", EmptyArgs.INSTANCE), null, c, 0);
                    // Column holding the avatar grid, rows spaced 10 apart.
                    BoxMeasurePolicy defaultMod5 = BoxLayouts.measure(new LayoutSpec(10.0F, true, new SpacingAlignment((byte) 5)), startAlignment, c, 6);
                    int currentCompositeKeyHash4 = Long.hashCode(c.compoundKeyHash);
                    ScopeSnapshot scopeSnapshot4 = c.currentScope();
                    Modifier modifier4 = ComposeModifiers.materialize(c, ModifierCompanion.INSTANCE);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(applierFactory);
                    } else {
                        c.useNode();
                    }
                    Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod5);
                    Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot4);
                    StringBuilderHelper.reconcile(currentCompositeKeyHash4, c, reuseVar, c);
                    Updater.set(reuseVar2, c, modifier4);
                    // The replace group wraps the row loop so the number of rows can differ
                    // between compositions without disturbing the slots around it.
                    c.startReplaceGroup(-107546208);
                    // Avatar keys are split into rows of five. For example, 12 keys give rows of
                    // 5, 5 and 2, and the last row is simply shorter.
                    Iterator rows = Lists.chunked(Glyphs.categories, 5).iterator();
                    while (rows.hasNext()) {
                        Iterable row = (List) rows.next();
                        ColumnMeasurePolicy defaultMod6 = ColumnLayouts.measure(new LayoutSpec(10.0F, true, new SpacingAlignment((byte) 5)), Alignments.TOP, c, 6);
                        int currentCompositeKeyHash5 = Long.hashCode(c.compoundKeyHash);
                        ScopeSnapshot scopeSnapshot5 = c.currentScope();
                        Modifier modifier5 = ComposeModifiers.materialize(c, ModifierCompanion.INSTANCE);
                        Checks.INSTANCE.getClass();
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(applierFactory);
                        } else {
                            c.useNode();
                        }
                        Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod6);
                        Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot5);
                        StringBuilderHelper.reconcile(currentCompositeKeyHash5, c, reuseVar, c);
                        Updater.set(reuseVar2, c, modifier5);
                        c.startReplaceGroup(544352453);
                        for (String str : (Iterable<String>) row) {
                            // A tile counts as chosen when its key equals the stored avatar key.
                            // Exactly one tile matches if the stored key is in the list, none
                            // otherwise.
                            boolean chosen = Objects2.equal(str, (String) settings.getValue());
                            Modifier sized = SizeModifiers.height(ModifierCompanion.INSTANCE, 54.0F);
                            InsetValues circle = Spacing.circle;
                            // Each tile is 54 high and clipped to a circle. The chosen tile gets a
                            // 3-wide accent border, the others a 0-wide muted one, which draws no
                            // visible outline.
                            Modifier tile = InitRegistry.border(InitRegistry.background(PaddingModifiers.padded(sized, circle), palette.border, solidColor), chosen ? 3.0F : 0.0F, chosen ? palette.accent : palette.muted, circle);
                            boolean enabled = !(Boolean) selection.getValue();
                            // The pick handler is keyed on the avatar string, so each tile keeps
                            // its own handler. Clicking stores that key into settings.
                            boolean changed3 = c.changed(str);
                            Object onPick = c.rememberedValue();
                            if (changed3 || onPick == Markers.EMPTY) {
                                onPick = new ToggleHandler(str, settings, (byte) 0);
                                c.updateRememberedValue(onPick);
                            }
                            // Tiles take clicks only while the busy flag is false, matching the
                            // text field.
                            Modifier mod4 = ClickActions.clickableAction(tile, enabled, null, (ComposableBlock) onPick, 14);
                            LayoutPolicy boxPolicy = IconsSource.icon(Alignments.CENTER, false);
                            int currentCompositeKeyHash6 = Long.hashCode(c.compoundKeyHash);
                            ScopeSnapshot scopeSnapshot6 = c.currentScope();
                            Modifier modifier6 = ComposeModifiers.materialize(c, mod4);
                            Checks.INSTANCE.getClass();
                            c.startNode();
                            if (c.inserting) {
                                c.createNode(applierFactory);
                            } else {
                                c.useNode();
                            }
                            Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, boxPolicy);
                            Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot6);
                            StringBuilderHelper.reconcile(currentCompositeKeyHash6, c, reuseVar, c);
                            Updater.set(reuseVar2, c, modifier6);
                            // The glyph image for the key is drawn inside the circle, with the key
                            // itself passed as its description.
                            Images.load(Glyphs.glyphFor(str), str, null, PaddingModifiers.padded(SizeModifiers.fullSize, circle), Colors.DEFAULT, c, 24576, 36);
                            // Closes the tile box. The two ends that follow close the per-row
                            // group and then the row node, mirroring the order they were opened.
                            c.end(true);
                        }
                        c.end(false);
                        c.end(true);
                    }
                    // Closing in reverse order: the grid's replace group, the grid column, the
                    // scroll column, then the root box.
                    c.end(false);
                    c.end(true);
                    c.end(true);
                    c.end(true);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Brush solidColor3 = InitRegistry.defaultBrush;
                Palette palette2 = (Palette) this.theme;
                ComposableBlock comp2 = (ComposableBlock) this.content;
                StringResources res2 = (StringResources) this.state;
                Strings s2 = res2.strings;
                // Roles in this branch: sending blocks input while a send is pending, sent
                // switches to the thank-you view, topic holds the chosen topic id and message the
                // typed text.
                MutableState sending = (MutableState) this.selection;
                MutableState sent = (MutableState) this.answers;
                ActionHandler actions2 = (ActionHandler) this.viewModel;
                MutableState topic = (MutableState) this.flags;
                MutableState message = (MutableState) this.callbacks;
                Composer c = (Composer) composer;
                int m = (Integer) changed;
                // Horizontal centering is used by the thank-you column and by each topic tile.
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                if (c.shouldExecute(m & 1, (m & 3) != 2)) {
                    FillModifier mod7 = SizeModifiers.fullSize;
                    // The accent and border colors are copied into locals because ac is later
                    // replaced for the send button, while the tile borders read it first.
                    long acDefault = palette2.background;
                    long ac = palette2.accent;
                    long ac2 = palette2.border;
                    Modifier mod5 = InitRegistry.background(mod7, acDefault, solidColor3);
                    VerticalArrangement defaultMod7 = JsValues.boxSpec;
                    HorizontalAlignment startAlignment = Alignments.START;
                    BoxMeasurePolicy defaultMod8 = BoxLayouts.measure(defaultMod7, startAlignment, c, 0);
                    int currentCompositeKeyHash6 = Long.hashCode(c.compoundKeyHash);
                    ScopeSnapshot scopeSnapshot6 = c.currentScope();
                    Modifier modifier6 = ComposeModifiers.materialize(c, mod5);
                    Checks.INSTANCE.getClass();
                    c.startNode();
                    NodeConstructor applierFactory3 = ComposeNodes.applierFactory;
                    if (c.inserting) {
                        c.createNode(applierFactory3);
                    } else {
                        c.useNode();
                    }
                    Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod8);
                    Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot6);
                    StringBuilderHelper.reconcile(currentCompositeKeyHash6, c, ComposeSlots.DENSITY, c);
                    Updater.set(ComposeSlots.MODIFIER, c, modifier6);
                    Modifier mod6 = SpacingModifiers.paddingXY(SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F), 8.0F, 4.0F);
                    ColumnMeasurePolicy defaultMod9 = ColumnLayouts.measure(JsValues.columnSpec, Alignments.CENTER_VERTICALLY, c, 48);
                    int currentCompositeKeyHash7 = Long.hashCode(c.compoundKeyHash);
                    ScopeSnapshot scopeSnapshot7 = c.currentScope();
                    Modifier modifier7 = ComposeModifiers.materialize(c, mod6);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(applierFactory3);
                    } else {
                        c.useNode();
                    }
                    Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod9);
                    Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot7);
                    StringBuilderHelper.reconcile(currentCompositeKeyHash7, c, ComposeSlots.DENSITY, c);
                    Updater.set(ComposeSlots.MODIFIER, c, modifier7);
                    // This dialog is disabled while a send is pending, so the user cannot leave
                    // mid-send.
                    Dialogs.showDialog(comp2, null, !(Boolean) sending.getValue(), null, null, null,
                            ComposableLambdas.composableLambda(-681412224, new SectionRenderer(res2, palette2, (byte) 3), c), c, 805306368, 506);
                    String title = res2.lookup("feedback.title", EmptyArgs.INSTANCE);
                    FontWeight weight = FontWeight.SEMI_BOLD;
                    // WeightSpec needs a positive weight. With the constant 1.0 this check passes
                    // and the clamp to Float.MAX_VALUE leaves 1.0, so the title fills the
                    // remaining width.
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    TextLabels.text(title, new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), palette2.text, TextSizes.sizeOf(16), null, weight, 0L, null, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262056);
                    // Closes the top bar. The branch below fills the rest of the root box.
                    c.end(true);
                    // The two branches use different replace-group keys. Switching between
                    // thank-you and form throws away the other subtree's slots and does not try to
                    // reuse them.
                    if ((Boolean) sent.getValue()) {
                        c.startReplaceGroup(-786893338);
                        Modifier mod8 = SpacingModifiers.padding(mod7, 18.0F);
                        BoxMeasurePolicy defaultMod10 = BoxLayouts.measure(new LayoutSpec(12.0F, false, new SpacingAlignment((byte) 6)), centerHorizontally, c, 54);
                        int currentCompositeKeyHash8 = Long.hashCode(c.compoundKeyHash);
                        ScopeSnapshot scopeSnapshot8 = c.currentScope();
                        Modifier modifier8 = ComposeModifiers.materialize(c, mod8);
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(applierFactory3);
                        } else {
                            c.useNode();
                        }
                        Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod10);
                        Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot8);
                        StringBuilderHelper.reconcile(currentCompositeKeyHash8, c, ComposeSlots.DENSITY, c);
                        Updater.set(ComposeSlots.MODIFIER, c, modifier8);
                        // Bundled thank-you image above the message, centered by the column
                        // alignment.
                        Images.load("/academy/ds/mascots/feedback/fb-thanks.webp", null, 120, null, null, c, 438, 56);
                        TextLabels.text(s2.lookup("feedback.thanks", EmptyArgs.INSTANCE), null, palette2.text, TextSizes.sizeOf(16), null, weight, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, c, 1597440, 0, 261034);
                        // The done button runs the same comp2 block as the top-bar dialog, so both
                        // leave the screen the same way.
                        Buttons.button(s2.lookup("common.done", EmptyArgs.INSTANCE), comp2, SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F), 0L, 0L, null, 0, 0.0F, false, 0L, false, c, 384, 0, 2040);
                        c.end(true);
                        c.end(false);
                    } else {
                        // Form branch: a column spaced 16 holding the topic row, the message field
                        // and the send button.
                        c.startReplaceGroup(-785980729);
                        Modifier mod9 = SpacingModifiers.padding(mod7, 18.0F);
                        BoxMeasurePolicy defaultMod11 = BoxLayouts.measure(new LayoutSpec(16.0F, true, new SpacingAlignment((byte) 5)), startAlignment, c, 6);
                        int currentCompositeKeyHash9 = Long.hashCode(c.compoundKeyHash);
                        ScopeSnapshot scopeSnapshot9 = c.currentScope();
                        Modifier modifier9 = ComposeModifiers.materialize(c, mod9);
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(applierFactory3);
                        } else {
                            c.useNode();
                        }
                        Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod11);
                        Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot9);
                        StringBuilderHelper.reconcile(currentCompositeKeyHash9, c, ComposeSlots.DENSITY, c);
                        Updater.set(ComposeSlots.MODIFIER, c, modifier9);
                        // Topic tiles are laid out side by side with 10 between them.
                        ColumnMeasurePolicy defaultMod12 = ColumnLayouts.measure(new LayoutSpec(10.0F, true, new SpacingAlignment((byte) 5)), Alignments.TOP, c, 6);
                        int currentCompositeKeyHash10 = Long.hashCode(c.compoundKeyHash);
                        ScopeSnapshot scopeSnapshot10 = c.currentScope();
                        Modifier modifier10 = ComposeModifiers.materialize(c, ModifierCompanion.INSTANCE);
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(applierFactory3);
                        } else {
                            c.useNode();
                        }
                        Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod12);
                        Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot10);
                        StringBuilderHelper.reconcile(currentCompositeKeyHash10, c, ComposeSlots.DENSITY, c);
                        Updater.set(ComposeSlots.MODIFIER, c, modifier10);
                        // The replace group keeps the variable-length topic loop separate from the
                        // fixed content around it.
                        c.startReplaceGroup(-49410317);
                        for (FeedbackTopic feedbackTopic : (List<FeedbackTopic>) FeedbackTopics.topics) {
                            // A tile is selected when its id equals the stored topic id. If no id
                            // is stored, no tile matches.
                            boolean visible3 = feedbackTopic.id.equals((String) topic.getValue());
                            InsetValues shape = Spacing.rounded(14.0F);
                            if (!(1.0F > 0.0)) {
                                Preconditions.fail("invalid weight; must be greater than zero");
                            }
                            // Every tile gets weight 1, so tiles share the row width equally. For
                            // example, three topics each take a third after spacing.
                            Modifier clipped = PaddingModifiers.padded(new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), shape);
                            long tileBackground;
                            // A selected tile uses the palette's border color as its fill and an
                            // accent border 2 wide. Others use the primary color with a muted
                            // border 1 wide.
                            if (visible3) {
                                tileBackground = ac2;
                            } else {
                                tileBackground = palette2.primary;
                            }
                            Modifier withBackground = InitRegistry.background(clipped, tileBackground, solidColor3);
                            float borderWidth = visible3 ? 2.0F : 1.0F;
                            long borderColor;
                            if (visible3) {
                                borderColor = ac;
                            } else {
                                borderColor = palette2.muted;
                            }
                            Modifier withBorder = InitRegistry.border(withBackground, borderWidth, borderColor, shape);
                            // Keyed on the topic object, so each tile's handler is rebuilt only if
                            // its topic changes. Picking stores that topic into the topic state.
                            boolean changed3 = c.changed(feedbackTopic);
                            Object onPick = c.rememberedValue();
                            if (changed3 || onPick == Markers.EMPTY) {
                                onPick = new ItemHandler(feedbackTopic, topic, (byte) 20);
                                c.updateRememberedValue(onPick);
                            }
                            Modifier mod10 = SpacingModifiers.paddingStartEnd(ClickActions.clickableAction(withBorder, false, null, (ComposableBlock) onPick, 15), 0.0F, 12.0F, 1);
                            // Inside each tile, the image and label are stacked, centered and
                            // spaced 6 apart.
                            BoxMeasurePolicy defaultMod14 = BoxLayouts.measure(new LayoutSpec(6.0F, true, new SpacingAlignment((byte) 5)), centerHorizontally, c, 54);
                            int currentCompositeKeyHash11 = Long.hashCode(c.compoundKeyHash);
                            ScopeSnapshot scopeSnapshot11 = c.currentScope();
                            Modifier modifier11 = ComposeModifiers.materialize(c, mod10);
                            Checks.INSTANCE.getClass();
                            c.startNode();
                            if (c.inserting) {
                                c.createNode(applierFactory3);
                            } else {
                                c.useNode();
                            }
                            Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod14);
                            Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot11);
                            StringBuilderHelper.reconcile(currentCompositeKeyHash11, c, ComposeSlots.DENSITY, c);
                            Updater.set(ComposeSlots.MODIFIER, c, modifier11);
                            Images.load(feedbackTopic.imageUrl, null, 44, null, null, c, 432, 56);
                            // Labels of unselected topics use the inactive text color, so the
                            // chosen topic stands out in both border and text.
                            TextLabels.text(res2.lookup(feedbackTopic.titleKey, EmptyArgs.INSTANCE), null, visible3 ? palette2.text : palette2.textInactive, TextSizes.sizeOf(12), null, FontWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262058);
                            c.end(true);
                        }
                        // Closes the topic loop group and then the topic row.
                        c.end(false);
                        c.end(true);
                        String value = (String) message.getValue();
                        boolean editable = !(Boolean) sending.getValue();
                        // The message field spans the full width and is at least 180 tall.
                        Modifier fieldModifier = SizeModifiers.minHeight(SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F), 180.0F);
                        TextFieldStyle colors = TextFieldColors.colors(palette2.text, palette2.text, palette2.primary, palette2.primary, palette2.primary, palette2.accent, palette2.accent, palette2.muted, 0L, 0L, c, 2147477132);
                        Object onChange = c.rememberedValue();
                        // Built once with no keys, so it keeps writing into the message state it
                        // captured first.
                        if (onChange == Markers.EMPTY) {
                            onChange = new NameChangeHandler(message, (byte) 9);
                            c.updateRememberedValue(onChange);
                        }
                        // The placeholder lambda draws hint text when the field is empty. The
                        // field is locked while sending.
                        TextFields.textField(value, (Invokable) onChange, fieldModifier, editable, null,
                                ComposableLambdas.composableLambda(59186636, new PlaceholderRenderer(res2, palette2, (byte) 3), c), null, null, null, false, 0, 0, null, colors, c, 12583344, 0, 4194160);
                        // While sending, the button shows an ellipsis in place of the localized
                        // send label.
                        String label = (Boolean) sending.getValue() ? "\u2026" : s2.lookup("feedback.send", EmptyArgs.INSTANCE);
                        // The button is enabled only when no send is pending and the message has a
                        // non-blank character. For example, a message of three spaces keeps it
                        // disabled.
                        boolean enabled = !(Boolean) sending.getValue() && !Texts.isBlank((String) message.getValue());
                        // An empty message greys out the send button.
                        if (Texts.isBlank((String) message.getValue())) {
                            // This reassignment comes after the topic loop, so the tiles have
                            // already drawn with the real accent and only the button gets the
                            // muted color.
                            ac = ac2;
                        }
                        Modifier buttonModifier = SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F);
                        // Rebuilt only when the action handler changes. The five states it
                        // captures are expected to stay the same objects across compositions.
                        boolean changed4 = c.changedInstance(actions2);
                        Object onSend = c.rememberedValue();
                        if (changed4 || onSend == Markers.EMPTY) {
                            // The send handler gets the sending, message, topic and sent states,
                            // which lets it mark a send as pending and later flip to the thank-you
                            // view.
                            onSend = new SendFeedbackHandler(actions2, sending, message, topic, sent, (byte) 4);
                            c.updateRememberedValue(onSend);
                        }
                        Buttons.button(label, (ComposableBlock) onSend, buttonModifier, ac, 0L, null, 0, 0.0F, false, 0L, enabled, c, 384, 0, 1008);
                        // Closes the form column, its replace group and finally the root box.
                        c.end(true);
                        c.end(false);
                    }
                    c.end(true);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Long timestamp = (Long) this.theme;
                Invokable onEvent = (Invokable) this.content;
                CallbackSet callbackSet = (CallbackSet) this.state;
                ViewModelRef viewModelRef = (ViewModelRef) this.viewModel;
                CallbackBundle callbackBundle = (CallbackBundle) this.callbacks;
                SelectionSource selectionSource = (SelectionSource) this.selection;
                SelectionState selectionState = (SelectionState) this.answers;
                FlagSet flagSet = (FlagSet) this.flags;
                Composer cmp = (Composer) composer;
                ((Integer) changed).getClass();
                // All layout for this variant happens in SectionScreens.show. This branch only
                // unpacks the fields in the order the variant-2 constructor stored them.
                SectionScreens.show(timestamp, onEvent, callbackSet, viewModelRef, callbackBundle, selectionSource, selectionState, flagSet, cmp, ComposableLambdas.cachedLambda(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableBlock handler = (ComposableBlock) this.content;
                LessonScreen screen = (LessonScreen) this.theme;
                Modifier theme2 = (Modifier) this.state;
                ComposableFunction strings2 = (ComposableFunction) this.viewModel;
                ScreenCallbacks callbacksBundle = (ScreenCallbacks) this.callbacks;
                SelectionState commands = (SelectionState) this.selection;
                AnswerSet settingsOpenId = (AnswerSet) this.answers;
                LessonScreen screenProbe = (LessonScreen) this.flags;
                Composer cmp = (Composer) composer;
                ((Integer) changed).getClass();
                // All layout for this variant happens in ScreenNav.show, with the stored fields
                // passed in constructor order.
                ScreenNav.show(handler, screen, theme2, strings2, callbacksBundle, commands, settingsOpenId, screenProbe, cmp, ComposableLambdas.cachedLambda(100666423));
                return Unit.INSTANCE;
            }
            case 4:
                // The lesson layout lives in its own method because it needs many locals and
                // nested loops.
                return drawLesson(composer, changed);
            default: {
                LessonSource stamp = (LessonSource) this.content;
                MutableState ans = (MutableState) this.selection;
                ActionHandler actions4 = (ActionHandler) this.viewModel;
                Strings messages3 = (Strings) this.callbacks;
                MutableState finished = (MutableState) this.answers;
                MutableState flags2 = (MutableState) this.flags;
                StringResources res4 = (StringResources) this.state;
                Palette palette4 = (Palette) this.theme;
                Composer c3 = (Composer) composer;
                int m3 = (Integer) changed;
                if (c3.shouldExecute(m3 & 1, (m3 & 3) != 2)) {
                    // The handler is rebuilt when the source, the selection state, the actions or
                    // the messages change. The finished and flags states it also captures are not
                    // keys.
                    boolean changed5 = c3.changedInstance(stamp) | c3.changed(ans) | c3.changedInstance(actions4) | c3.changedInstance(messages3);
                    Object rememberedValue11 = c3.rememberedValue();
                    if (changed5 || rememberedValue11 == Markers.EMPTY) {
                        rememberedValue11 = new ScreenHandler(stamp, finished, actions4, ans, messages3, flags2);
                        c3.updateRememberedValue(rememberedValue11);
                    }
                    // Only a single dialog is emitted here, with its third argument fixed to
                    // false. Its content is drawn by SectionRenderer with code 8.
                    Dialogs.showDialog((ComposableBlock) rememberedValue11, null, false, null, null, null,
                            ComposableLambdas.composableLambda(-720626189, new SectionRenderer(res4, palette4, (byte) 8), c3), c3, 805306368, 510);
                } else {
                    c3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Draws the sorting exercise. First comes a row of bucket columns, each listing the cards
     * assigned to it. Then come the cards not yet assigned, two per row. Assignments are read from
     * the answers list, indexed by card number and holding a bucket id, and the check flag decides
     * whether cards show as selected or as done and missed.
     */
    private final Object drawLesson(Object composer, Object changed) {
        List letters = (List) this.content;
        List lessons = (List) this.state;
        Palette palette = (Palette) this.theme;
        MutableState ans = (MutableState) this.selection;
        MutableState test = (MutableState) this.answers;
        MutableState lastScore = (MutableState) this.flags;
        MonetizationViewModel vm = (MonetizationViewModel) this.viewModel;
        // The view model's labels function turns a text key into display text and is used for
        // every title below.
        Invokable errSeen = (Invokable) vm.labels;
        List pickTags = (List) this.callbacks;
        Composer c = (Composer) composer;
        int changedPrev = (Integer) changed;
        VerticalAlignment topAlignment = Alignments.TOP;
        if (c.shouldExecute(changedPrev & 1, (changedPrev & 3) != 2)) {
            // Outer column spacing the bucket row and the unplaced-card rows 12 apart.
            BoxMeasurePolicy defaultMod = BoxLayouts.measure(new LayoutSpec(12.0F, true, new SpacingAlignment((byte) 5)), Alignments.START, c, 6);
            int currentCompositeKeyHash = Long.hashCode(c.compoundKeyHash);
            ScopeSnapshot scopeSnapshot = c.currentScope();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifier = ComposeModifiers.materialize(c, companion);
            Checks.INSTANCE.getClass();
            c.startNode();
            NodeConstructor applierFactory = ComposeNodes.applierFactory;
            if (c.inserting) {
                c.createNode(applierFactory);
            } else {
                c.useNode();
            }
            Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod);
            Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot);
            ComposeSlot reuseVar = ComposeSlots.DENSITY;
            StringBuilderHelper.reconcile(currentCompositeKeyHash, c, reuseVar, c);
            ComposeSlot reuseVar2 = ComposeSlots.MODIFIER;
            Updater.set(reuseVar2, c, modifier);
            Modifier mod2 = SizeModifiers.fraction(companion, 1.0F);
            // Bucket row: the columns sit side by side, top-aligned, 8 apart.
            ColumnMeasurePolicy defaultMod3 = ColumnLayouts.measure(new LayoutSpec(8.0F, true, new SpacingAlignment((byte) 5)), topAlignment, c, 6);
            int currentCompositeKeyHash2 = Long.hashCode(c.compoundKeyHash);
            ScopeSnapshot scopeSnapshot2 = c.currentScope();
            Modifier modifier2 = ComposeModifiers.materialize(c, mod2);
            c.startNode();
            if (c.inserting) {
                c.createNode(applierFactory);
            } else {
                c.useNode();
            }
            Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod3);
            Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot2);
            StringBuilderHelper.reconcile(currentCompositeKeyHash2, c, reuseVar, c);
            Updater.set(reuseVar2, c, modifier2);
            c.startReplaceGroup(525436010);
            Iterator it = lessons.iterator();
            Marker empty;
            ItemState selected;
            // selected and empty are assigned on every pass before the exit test, so they hold
            // values after the loop ends, even when there are no lessons.
            while (true) {
                boolean hasNext = it.hasNext();
                selected = ItemState.Selected;
                empty = Markers.EMPTY;
                if (!hasNext) {
                    break;
                }
                LessonItem item = (LessonItem) it.next();
                InsetValues insetValues = Spacing.rounded(16.0F);
                // Buckets are highlighted while a card is selected and answers are not yet
                // checked, showing where the selected card can go.
                boolean completed = (Integer) ans.getValue() != null && !ComposeHelpers.isTrue(lastScore);
                Modifier clipped = PaddingModifiers.padded(new WeightSpec(1.0F, true), insetValues);
                long background;
                if (completed) {
                    // Highlighted buckets use a faint accent fill (blend 0.1) and a stronger
                    // accent border (blend 0.65). Others use the border and muted colors.
                    background = ColorMath.blend(0.1F, palette.accent);
                } else {
                    background = palette.border;
                }
                Modifier withBackground = InitRegistry.background(clipped, background, InitRegistry.defaultBrush);
                long borderColor;
                if (completed) {
                    borderColor = ColorMath.blend(0.65F, palette.accent);
                } else {
                    borderColor = palette.muted;
                }
                Modifier withBorder = InitRegistry.border(withBackground, 1.5F, borderColor, insetValues);
                Modifier clickModifier;
                // After checking, buckets are no longer clickable. Both branches open a replace
                // group with its own key so the remembered click handler is dropped cleanly when
                // the flag flips.
                if (ComposeHelpers.isTrue(lastScore)) {
                    c.startReplaceGroup(645862555);
                    c.end(false);
                    clickModifier = companion;
                } else {
                    c.startReplaceGroup(645968482);
                    String key = item.key;
                    boolean changedBefore = c.changed(ans) | c.changed(test) | c.changedInstance(item);
                    Object rememberedValue = c.rememberedValue();
                    if (changedBefore || rememberedValue == empty) {
                        // Rebuilt when the selection, the answers list state or the bucket item
                        // changes. It receives all three so it can assign the selected card to
                        // this bucket.
                        rememberedValue = new SelectHandler(ans, test, item, (byte) 16);
                        c.updateRememberedValue(rememberedValue);
                    }
                    clickModifier = ClickModifiers.clickableWithKey(companion, key, (ComposableBlock) rememberedValue);
                    c.end(false);
                }
                // Click handling is added after border and background, and the padding comes last,
                // so the padded area inside the border is also clickable.
                Modifier mod3 = SpacingModifiers.paddingXY(withBorder.then(clickModifier), 6.0F, 9.0F);
                BoxMeasurePolicy defaultMod5 = BoxLayouts.measure(new LayoutSpec(6.0F, true, new SpacingAlignment((byte) 5)), Alignments.CENTER_HORIZONTALLY, c, 54);
                int currentCompositeKeyHash3 = Long.hashCode(c.compoundKeyHash);
                ScopeSnapshot scopeSnapshot3 = c.currentScope();
                Modifier modifier3 = ComposeModifiers.materialize(c, mod3);
                Checks.INSTANCE.getClass();
                c.startNode();
                if (c.inserting) {
                    c.createNode(applierFactory);
                } else {
                    c.useNode();
                }
                Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod5);
                Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot3);
                StringBuilderHelper.reconcile(currentCompositeKeyHash3, c, reuseVar, c);
                Updater.set(reuseVar2, c, modifier3);
                String lesson = item.key;
                String id = item.id;
                // The heading is the translated bucket key followed by a trend mark: an up arrow
                // for "up", a down arrow for "down", and a dash for any other value.
                Object titleKey = errSeen.invoke(lesson);
                String trend = item.trend;
                String trendArrow = Objects2.equal(trend, "up") ? "\u2191" : Objects2.equal(trend, "down") ? "\u2193" : "\u2014";
                TextLabels.text(titleKey + " " + trendArrow, null, palette.text, TextSizes.sizeOf(13), null, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262058);
                String str = item.hint;
                // The hint line is optional. Both branches open their own group so the slot layout
                // stays consistent whether or not a hint exists.
                if (str == null) {
                    c.startReplaceGroup(-1228157847);
                    c.end(false);
                } else {
                    c.startReplaceGroup(-1228157846);
                    TextLabels.text((String) errSeen.invoke(str), null, palette.textSecondary, TextSizes.sizeOf(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 24576, 0, 262122);
                    c.end(false);
                }
                // Collects the card indices whose answers entry equals this bucket's id. For
                // example, with answers [a, null, b, a] and bucket id a, collected becomes [0, 3].
                IndexedIterable arrayOfIndexedValues = ListFactory.indexed(pickTags);
                ArrayList collected = new ArrayList<>();
                Iterator it2 = arrayOfIndexedValues.iterator();
                while (true) {
                    IndexedIterator it3 = (IndexedIterator) it2;
                    if (!it3.hasMore) {
                        break;
                    }
                    Object indexedElement = it3.next();
                    // getOrNull gives null for an index beyond the answers list, so cards with no
                    // entry yet never match a bucket.
                    if (Objects2.equal(Lists.getOrNull(((Number) indexedElement).intValue(), (List) test.getValue()), id)) {
                        collected.add(indexedElement);
                    }
                }
                // An empty bucket shows the sort hint, but only before checking. After checking,
                // an empty bucket shows nothing.
                if (collected.isEmpty() && !(Boolean) lastScore.getValue()) {
                    c.startReplaceGroup(-1227834888);
                    String hint = (String) ((Invokable) vm.fallbackLabels).invoke("lesson.sortHint");
                    long hintColor = palette.textSecondary;
                    long parseTitle2 = TextSizes.sizeOf(11);
                    TextLabels.text(hint, SpacingModifiers.paddingStartEnd(companion, 0.0F, 8.0F, 1), hintColor, parseTitle2, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 24624, 0, 262120);
                    c.end(false);
                } else {
                    c.startReplaceGroup(-1227512023);
                    c.end(false);
                }
                c.startReplaceGroup(-1009426302);
                for (Number number : (ArrayList<Number>) collected) {
                    int title = number.intValue();
                    String lessonTitle = (String) errSeen.invoke(((SortCard) pickTags.get(title)).titleKey);
                    ItemState itemState;
                    // Before checking, every placed card shows as selected. After checking, a card
                    // is Done when its SortCard answer equals the bucket id and Missed otherwise.
                    if (!(Boolean) lastScore.getValue()) {
                        itemState = selected;
                    } else {
                        itemState = Objects2.equal(((SortCard) pickTags.get(title)).answer, id) ? ItemState.Done : ItemState.Missed;
                    }
                    Modifier mod4 = SizeModifiers.fraction(companion, 1.0F);
                    // Keyed on the check flag, the answers state, the card index and the selection
                    // state, so each card's handler follows its own index.
                    boolean changedBefore2 = c.changed(lastScore) | c.changed(test) | c.changed(title) | c.changed(ans);
                    Object rememberedValue2 = c.rememberedValue();
                    if (changedBefore2 || rememberedValue2 == empty) {
                        rememberedValue2 = new OptionClickHandler(lastScore, test, title, ans);
                        c.updateRememberedValue(rememberedValue2);
                    }
                    ComposeHelpers.renderLabel(lessonTitle, itemState, (ComposableBlock) rememberedValue2, mod4, c, 3072);
                }
                // Closes the per-card group and then this bucket's column.
                c.end(false);
                c.end(true);
            }
            // Closes the bucket loop group and the bucket row, returning to the outer column.
            c.end(false);
            c.end(true);
            // Indices not yet assigned to any lesson.
            ArrayList unplaced = new ArrayList<>();
            // A card is unplaced when its answers entry is null or lies past the end of the list,
            // so all cards start unplaced with an empty answers list.
            for (Object letter : letters) {
                if (Lists.getOrNull(((Number) letter).intValue(), (List) test.getValue()) == null) {
                    unplaced.add(letter);
                }
            }
            c.startReplaceGroup(-1948221505);
            // Unplaced cards are shown two per row. For example, five cards give rows of 2, 2 and
            // 1.
            for (List chunk : (ArrayList<List>) Lists.chunked(unplaced, 2)) {
                Modifier mod5 = SizeModifiers.fraction(companion, 1.0F);
                ColumnMeasurePolicy defaultMod8 = ColumnLayouts.measure(new LayoutSpec(8.0F, true, new SpacingAlignment((byte) 5)), topAlignment, c, 6);
                int currentCompositeKeyHash4 = Long.hashCode(c.compoundKeyHash);
                ScopeSnapshot scopeSnapshot4 = c.currentScope();
                Modifier modifier4 = ComposeModifiers.materialize(c, mod5);
                Checks.INSTANCE.getClass();
                c.startNode();
                if (c.inserting) {
                    c.createNode(applierFactory);
                } else {
                    c.useNode();
                }
                Updater.set(ComposeSlots.LAYOUT_DIRECTION, c, defaultMod8);
                Updater.set(ComposeSlots.MEASURE_POLICY, c, scopeSnapshot4);
                StringBuilderHelper.reconcile(currentCompositeKeyHash4, c, ComposeSlots.DENSITY, c);
                Updater.set(ComposeSlots.MODIFIER, c, modifier4);
                c.startReplaceGroup(-1271364378);
                Iterator chunkIterator = chunk.iterator();
                while (chunkIterator.hasNext()) {
                    int num = ((Number) chunkIterator.next()).intValue();
                    String titleKey2 = (String) errSeen.invoke(((SortCard) pickTags.get(num)).titleKey);
                    Integer value = (Integer) ans.getValue();
                    // An unplaced card shows as selected only when its index equals the selected
                    // index. With nothing selected (null), every card is idle.
                    ItemState itemState2 = value == null || value.intValue() != num ? ItemState.Idle : selected;
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    WeightSpec w = new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    // Keyed on the check flag, the selection state and the card index. The click
                    // handler gets all three so it can select or deselect this card.
                    boolean changedBefore3 = c.changed(lastScore) | c.changed(ans) | c.changed(num);
                    Object rememberedValue5 = c.rememberedValue();
                    if (changedBefore3 || rememberedValue5 == empty) {
                        rememberedValue5 = new ClickHandler(num, lastScore, ans, (byte) 3);
                        c.updateRememberedValue(rememberedValue5);
                    }
                    ComposeHelpers.renderLabel(titleKey2, itemState2, (ComposableBlock) rememberedValue5, w, c, 0);
                }
                c.end(false);
                // A row holding a single card gets a weight-1 spacer, so the card keeps half the
                // width and does not stretch across the row.
                if (chunk.size() == 1) {
                    c.startReplaceGroup(-1271338687);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    IconsSource.spacer(new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), c, 0);
                } else {
                    // The else branch opens an empty group so that both branches end with the same
                    // end(false) below.
                    c.startReplaceGroup(-756770567);
                }
                c.end(false);
                c.end(true);
            }
            // Closes the unplaced-row loop group and then the outer column opened at the top of
            // this method.
            c.end(false);
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
