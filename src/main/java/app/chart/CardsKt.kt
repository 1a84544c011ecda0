/*
 * Builds a card by emitting layout nodes directly through a ConversationComponent composer.
 * summaryCard opens a padded column, calls lastUpdated for the title and relative update time,
 * adds a spacer, then calls itemList, which emits one labeledRow per item inside a filled, rounded
 * column. Each function brackets its work in a restart group and registers an updateScope lambda
 * that calls itself again with the same arguments, so a later recomposition can rerun that
 * function on its own. Every startReplaceableGroup, startNode and restart group must be matched by
 * a closing call in reverse order of opening. Only labeledRow compares its parameters and may skip
 * its body; the other three always run theirs.
 */
package app.chart

import androidx.compose.ui.platform.y0_2
import com.priratra.beesforce.R
import composition.ConversationComponent
import composition.NodeApplier
import decoration.CardModifiers
import grouping.CardSpacing
import java.time.LocalDateTime
import app.kpi2.SimpleListKpiItemModel
import app.kpi2.SimpleListKpiModel
import layouts.Arrangements
import layouts.ColumnLayout
import layouts.RowLayout
import layouts.RowWeightScope
import layouts.SizeModifiers
import layouts.SpacerBox
import materializer.KoinFragmentExt
import nodeconfig.ComposeNodeFactoryLocal
import nodesetup.NodeSetup
import shapes.RoundedShapes
import textstyle.TextAlignment
import app.theme.ColorTokensLocal
import app.theme.TypographyTokensLocal
import uihelpers.PaddingModifiers
import uihelpers.StringResources
import app.helpers.TimeProvider
import uimodifier.Alignments
import uimodifier.UiModifier
import uinode.ComposeNodeSpec
import updater.SharedPreferencesUtils
import widgets.DividerLine
import widgets.TextLabel

// Row with a label and its value; a divider follows every row except the last one.
public fun labeledRow(label: String, text: String, isFirst: Boolean, isLast: Boolean, composer_: ConversationComponent, changed_: Int): Unit {
    // Opens a restart group with a fixed key; the endRestartGroup at the bottom returns the scope
    // that receives the rerun lambda.
    var composer = composer_.startRestartGroup(165356986)
    var changed = changed_
    // Each parameter owns three bits of changed: label bits 1–3 (mask 14), text 4–6 (112), isFirst
    // 7–9 (896), isLast 10–12 (7168). When the caller left a slot at 0, the composer compares the
    // value with the previous one and sets the slot's changed bit (4, 32, 256, 2048) or its same
    // bit (2, 16, 128, 1024).
    if ((changed and 14) == 0) {
        changed = changed or (if (composer.changedObject(label)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        changed = changed or (if (composer.changedObject(text)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        changed = changed or (if (composer.changedBoolean(isFirst)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        changed = changed or (if (composer.changedBoolean(isLast)) 2048 else 1024)
    }
    // Skip the body when no parameter changed and the composer allows skipping.
    if ((changed and 5851) != 1170 || !composer.isSkipping()) {
        composer.startReplaceableGroup(-1113030915)
        val modifier = UiModifier.Root.instance
        val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.Defaults.horizontalStart, composer)
        composer.startReplaceableGroup(1376089394)
        val columnDensity = composer.consume(y0_2.e_4)
        val layoutDirection = composer.consume(y0_2.j_2)
        val columnViewConfig = composer.consume(y0_2.n_3)
        val nodeFactory = ComposeNodeSpec.Factories.nodeFactory
        val columnModOf = KoinFragmentExt.materialize(modifier)
        val applier = composer.applier
        // Guard before any node is emitted: nodes here are created only through a NodeApplier,
        // otherwise TimeProvider.invalidApplier() is called.
        if (applier !is NodeApplier) TimeProvider.invalidApplier()
        composer.startNode()
        // While inserting, a new node is built from nodeFactory; otherwise the node already in
        // place is reused and only receives the values set below.
        if (!composer.inserting) composer.useNode() else composer.createNode(nodeFactory)
        composer.reusing = false
        val setMeasurePolicy = ComposeNodeSpec.Factories.setMeasurePolicy
        // Each set call hands one consumed value (density, layout direction, view configuration)
        // or the measure policy to its matching ComposeNodeSpec setter for the current node.
        SharedPreferencesUtils.set(composer, columnMeasurePolicy, setMeasurePolicy)
        val setDensity = ComposeNodeSpec.Factories.setDensity
        SharedPreferencesUtils.set(composer, columnDensity, setDensity)
        val setLayoutDirection = ComposeNodeSpec.Factories.setLayoutDirection
        SharedPreferencesUtils.set(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = ComposeNodeSpec.Factories.setViewConfiguration
        androidx.fragment.app.n_2.b(0, columnModOf, ComposeNodeFactoryLocal.applyViewConfiguration(composer, columnViewConfig, setViewConfiguration, composer), composer, 2058660585, 276693625)
        // The inner row spans the column width with fillWidth 1.0f and repeats the same applier
        // check and node creation as the column.
        val modifier1 = SizeModifiers.fillWidth(modifier, 1.0f)
        composer.startReplaceableGroup(-1989997165)
        val rowMeasurePolicy = RowLayout.measurePolicy(Arrangements.horizontal, Alignments.Defaults.verticalTop, composer)
        composer.startReplaceableGroup(1376089394)
        val rowDensity = composer.consume(y0_2.e_4)
        val rowLayoutDirection = composer.consume(y0_2.j_2)
        val rowViewConfig = composer.consume(y0_2.n_3)
        val modOf01 = KoinFragmentExt.materialize(modifier1)
        if (applier !is NodeApplier) TimeProvider.invalidApplier()
        composer.startNode()
        if (!composer.inserting) composer.useNode() else composer.createNode(nodeFactory)
        composer.reusing = false
        androidx.fragment.app.n_2.b(0, modOf01, NodeSetup.applyAll(composer, rowMeasurePolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfig, setViewConfiguration, composer), composer, 2058660585, -326682362)
        val rowScope = RowWeightScope.instance
        val labelStyle = androidx.lifecycle.n_2.k(composer).a
        val labelColor = androidx.lifecycle.n_2.i(composer).B
        val weight = 1.0f
        // Label and value both take weight 1.0f with the fill flag true, giving the two cells
        // equal weights within the row.
        val labelModifier = rowScope.weight(modifier, weight, true)
        val spacing = androidx.lifecycle.n_2.j(composer).o
        val spacing1 = androidx.lifecycle.n_2.j(composer).k
        val labelTop: Float
        // The first row pads the labelTop edge with .o and the last row pads the labelBottom edge
        // with .o; every other case uses .k. A single-item list therefore gets .o on both edges.
        if (isFirst) {
            // Each branch opens its own replaceable group with a distinct key, and both close at
            // the single endGroup below, so the composer can tell which branch ran before when
            // isFirst flips.
            composer.startReplaceableGroup(-1220772552)
            labelTop = androidx.lifecycle.n_2.j(composer).o
        } else {
            composer.startReplaceableGroup(-1220772515)
            labelTop = androidx.lifecycle.n_2.j(composer).k
        }
        composer.endGroup(false)
        val labelBottom: Float
        if (isLast) {
            composer.startReplaceableGroup(-1220772438)
            labelBottom = androidx.lifecycle.n_2.j(composer).o
        } else {
            composer.startReplaceableGroup(-1220772401)
            labelBottom = androidx.lifecycle.n_2.j(composer).k
        }
        composer.endGroup(false)
        val textStyle = TextAlignment(1)
        // changed and 14 passes the label's three bits through unchanged as TextLabel.text's
        // first-parameter slot, so an unchanged label arrives as 2.
        TextLabel.text(label, PaddingModifiers.padding(labelModifier, spacing, labelTop, spacing1, labelBottom), labelColor, 0L, null, null, null, 0L, null, textStyle, 0L, 0, false, 0, null, labelStyle, composer, changed and 14, 0, 32248)
        val valueStyle = androidx.lifecycle.n_2.k(composer).b
        // The value cell mirrors the label: .k and .o swap places between the first and third
        // padding arguments. Top and bottom follow the same isFirst/isLast choice as the label.
        val valueModifier = rowScope.weight(modifier, weight, true)
        val spacing2 = androidx.lifecycle.n_2.j(composer).k
        val spacing3 = androidx.lifecycle.n_2.j(composer).o
        val valueTop: Float
        if (isFirst) {
            composer.startReplaceableGroup(-1220771910)
            valueTop = androidx.lifecycle.n_2.j(composer).o
        } else {
            composer.startReplaceableGroup(-1220771873)
            valueTop = androidx.lifecycle.n_2.j(composer).k
        }
        composer.endGroup(false)
        val valueBottom: Float
        if (isLast) {
            composer.startReplaceableGroup(-1220771796)
            valueBottom = androidx.lifecycle.n_2.j(composer).o
        } else {
            composer.startReplaceableGroup(-1220771759)
            valueBottom = androidx.lifecycle.n_2.j(composer).k
        }
        composer.endGroup(false)
        val labelTextStyle = TextAlignment(2)
        // changed shr 3 and 14 moves text's bits 4–6 down into bits 1–3. For example, an unchanged
        // text (16) becomes 2 in the first-parameter slot.
        TextLabel.text(text, PaddingModifiers.padding(valueModifier, spacing2, valueTop, spacing3, valueBottom), 0L, 0L, null, null, null, 0L, null, labelTextStyle, 0L, 0, false, 0, null, valueStyle, composer, changed shr 3 and 14, 0, 32252)
        // Closes the row before the divider, so the divider is emitted as the column's next child
        // rather than inside the row.
        CardSpacing.endGroups(composer, false, false, true, false)
        composer.endGroup(false)
        // Dividers fall only between rows: with three items they follow rows 0 and 1, and a
        // single-item list draws none.
        if (!isLast) {
            val dividerColor = androidx.lifecycle.n_2.i(composer).c
            val thickness = androidx.lifecycle.n_2.j(composer).h
            val dividerModifier = PaddingModifiers.paddingWithDefaults(modifier, androidx.lifecycle.n_2.j(composer).o, 0.0f, androidx.lifecycle.n_2.j(composer).o, 0.0f, 10)
            DividerLine.divider(dividerModifier, dividerColor, thickness, 0.0f, composer, 0, 8)
        }
        CardSpacing.endGroups(composer, false, false, true, false)
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }
    // Re-run this row with the original arguments when it is recomposed.
    val endRestartGroup = composer.endRestartGroup()
    // changed_ or 1 sets bit 0, which the 5851 mask keeps, so a rerun always executes the body.
    // Bits 1–12 stay as the caller passed them, so each argument is compared again.
    if (endRestartGroup != null) endRestartGroup.updateScope = { composer2: ConversationComponent, _: Int -> labeledRow(label, text, isFirst, isLast, composer2, changed_ or 1) }
}

// Renders each list item as a labeled row inside a rounded, filled column.
public fun itemList(list: List<SimpleListKpiItemModel>, composer_: ConversationComponent, changed_: Int): Unit {
    // This function has no isSkipping check, so every call rebuilds the column and calls
    // labeledRow for each item.
    var composer = composer_.startRestartGroup(1225497629)
    val modifier1 = CardModifiers.decorate(SizeModifiers.fillWidth(UiModifier.Root.instance, 1.0f))
    composer.startReplaceableGroup(-1435463854)
    val typographyTokens = composer.consume(TypographyTokensLocal.local)
    composer.endGroup(false)
    // The corner radius comes from the typography tokens and the fill colour from the color
    // tokens; each is read inside its own replaceable group.
    val bgShape = RoundedShapes.rounded(typographyTokens.cornerRadius)
    composer.startReplaceableGroup(2127473040)
    val colorTokens = composer.consume(ColorTokensLocal.local)
    composer.endGroup(false)
    // Combines the full-width, CardModifiers-decorated modifier with colorTokens.background and
    // bgShape before the column materializes it.
    val modifier = com.google.gson.internal.c_2.b(modifier1, colorTokens.background, bgShape)
    composer.startReplaceableGroup(-1113030915)
    val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.Defaults.horizontalStart, composer)
    composer.startReplaceableGroup(1376089394)
    val rowDensity = composer.consume(y0_2.e_4)
    val layoutDirection = composer.consume(y0_2.j_2)
    val rowViewConfig = composer.consume(y0_2.n_3)
    val columnSetBlock = ComposeNodeSpec.Factories.nodeFactory
    val columnModOf = KoinFragmentExt.materialize(modifier)
    if (composer.applier !is NodeApplier) TimeProvider.invalidApplier()
    composer.startNode()
    if (!composer.inserting) composer.useNode() else composer.createNode(columnSetBlock)
    composer.reusing = false
    SharedPreferencesUtils.set(composer, columnMeasurePolicy, ComposeNodeSpec.Factories.setMeasurePolicy)
    SharedPreferencesUtils.set(composer, rowDensity, ComposeNodeSpec.Factories.setDensity)
    SharedPreferencesUtils.set(composer, layoutDirection, ComposeNodeSpec.Factories.setLayoutDirection)
    val viewconfiguration1 = ComposeNodeFactoryLocal.applyViewConfiguration(composer, rowViewConfig, ComposeNodeSpec.Factories.setViewConfiguration, composer)
    var index = 0
    androidx.fragment.app.n_2.b(0, columnModOf, viewconfiguration1, composer, 2058660585, 276693625)
    for (i in 0 until list.size) {
        val item = list[i]
        val label = item.label
        val value = item.text
        // With three items, index 0 is first, index 2 is last and index 1 is neither. A single
        // item is both, and an empty list emits the column with no rows.
        val first = index == 0
        val last = index == list.size - 1
        // changed 0 leaves every parameter slot blank, so labeledRow compares all four values
        // against its previous call.
        labeledRow(label, value, first, last, composer, 0)
        index += 1
    }
    CardSpacing.endGroups(composer, false, false, true, false)
    composer.endGroup(false)
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateScope = { composer2: ConversationComponent, _: Int -> itemList(list, composer2, changed_ or 1) }
}

/**
 * Stacks lastUpdated, a spacer of height .n and itemList in one column. The outer modifier passes
 * .o as the first and third padding values, .q as the fourth, and 2 as the last argument.
 */
public fun summaryCard(model: SimpleListKpiModel, composer_: ConversationComponent, changed_: Int): Unit {
    var composer = composer_.startRestartGroup(-1807619983)
    val modifier1 = UiModifier.Root.instance
    val spacing2 = androidx.lifecycle.n_2.j(composer).q
    val modifier = PaddingModifiers.paddingWithDefaults(modifier1, androidx.lifecycle.n_2.j(composer).o, 0.0f, androidx.lifecycle.n_2.j(composer).o, spacing2, 2)
    composer.startReplaceableGroup(-1113030915)
    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.Defaults.horizontalStart, composer)
    composer.startReplaceableGroup(1376089394)
    val rowDensity = composer.consume(y0_2.e_4)
    val layoutDirection = composer.consume(y0_2.j_2)
    val rowViewConfig = composer.consume(y0_2.n_3)
    val rowSetBlock = ComposeNodeSpec.Factories.nodeFactory
    val rowModOf = KoinFragmentExt.materialize(modifier)
    if (composer.applier !is NodeApplier) TimeProvider.invalidApplier()
    composer.startNode()
    if (!composer.inserting) composer.useNode() else composer.createNode(rowSetBlock)
    composer.reusing = false
    SharedPreferencesUtils.set(composer, measurePolicy, ComposeNodeSpec.Factories.setMeasurePolicy)
    SharedPreferencesUtils.set(composer, rowDensity, ComposeNodeSpec.Factories.setDensity)
    SharedPreferencesUtils.set(composer, layoutDirection, ComposeNodeSpec.Factories.setLayoutDirection)
    androidx.fragment.app.n_2.b(0, rowModOf, ComposeNodeFactoryLocal.applyViewConfiguration(composer, rowViewConfig, ComposeNodeSpec.Factories.setViewConfiguration, composer), composer, 2058660585, 276693625)
    val title = model.title
    val updatedAt = model.updatedAt
    // Passes changed 64; lastUpdated forwards changed and 14 to its title text, and 64 and 14 is
    // 0, so the title is compared afresh.
    lastUpdated(title, updatedAt, composer, 64)
    val spacing3 = androidx.lifecycle.n_2.j(composer).n
    SpacerBox.spacer(SizeModifiers.height(modifier1, spacing3), composer, 0)
    val items = model.data.items
    // The list is handed over whole. itemList uses the 8 only for its rerun lambda, where it
    // becomes 9.
    itemList(items, composer, 8)
    // These five endGroup calls stand in for the CardSpacing.endGroups plus endGroup pairs used
    // elsewhere, and must stay balanced with the groups and node opened above.
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(true)
    composer.endGroup(false)
    composer.endGroup(false)
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateScope = { composer2: ConversationComponent, _: Int -> summaryCard(model, composer2, changed_ or 1) }
}

// Title followed by how long ago the data was last updated.
public fun lastUpdated(title: String, updatedAt: LocalDateTime, composer: ConversationComponent, changed: Int): Unit {
    // This function has no skip check, so each run reads the clock and reformats the update text.
    val composer2 = composer.startRestartGroup(-1933759092)
    val titleStyle = androidx.lifecycle.n_2.k(composer2).f
    TextLabel.text(title, null, androidx.lifecycle.n_2.i(composer2).A, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer2, changed and 14, 0, 32762)
    composer2.startReplaceableGroup(1140448198)
    // The relative time is computed from now() when this function runs, so the text reflects the
    // latest composition rather than a live clock.
    val now = LocalDateTime.now()
    // The result of formatRelativeMinutesOrHours(updatedAt, now) becomes the single format
    // argument of R.string.last_update, resolved inside its own replaceable group.
    val updatedText = StringResources.string(R.string.last_update, arrayOf<Any>(androidx.room.DateUtils.formatRelativeMinutesOrHours(updatedAt, now)), composer2)
    composer2.endGroup(false)
    val updatedStyle = androidx.lifecycle.n_2.k(composer2).a
    // Passes 0 as changed because updatedText is computed here, not a parameter whose slot a
    // caller could fill.
    TextLabel.text(updatedText, null, androidx.lifecycle.n_2.i(composer2).B, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, updatedStyle, composer2, 0, 0, 32762)
    val endRestartGroup = composer2.endRestartGroup()
    // On rerun, the 64 from summaryCard becomes 65, and the title slot (65 and 14) is still 0.
    if (endRestartGroup != null) endRestartGroup.updateScope = { composer3: ConversationComponent, _: Int -> lastUpdated(title, updatedAt, composer3, changed or 1) }
}
