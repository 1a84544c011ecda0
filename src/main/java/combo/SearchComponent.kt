/*
 * Builds an animated search row: a fading back panel, then a bordered bar holding a text field, a
 * sliding clear button and a search icon. SearchComponent keeps the text, selection and panel
 * visibility in remembered state. It passes them down through SearchBar to the smaller
 * composables, which report taps and edits back through lambdas. Selecting the bar requests focus
 * and shows the keyboard, and confirming deselects it and hands the text to onSearch. Whether the
 * text is empty decides what the clear button, icon and hint do.
 */
package combo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import com.priratra.beesforce.R
import theme.LocalAppColors as LocalAppColor
import theme.LocalAppDimens as LocalAppThemeDimensions
import theme.LocalAppTypography
import theme.appColors
import theme.appDimensions
import theme.appTypography

/**
 * Both offset mappers return the full width they receive, so the button enters from and leaves to
 * the right by its own width, on a spring of stiffness 400.
 */
@Composable
fun ClearTextButton(
    visible: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            initialOffsetX = InitialOffsetXMapper.Instance,
            animationSpec = spring(
                stiffness = 400f,
                visibilityThreshold = IntOffset.VisibilityThreshold,
            ),
        ),
        exit = slideOutHorizontally(
            targetOffsetX = TargetOffsetXMapper.Instance,
            animationSpec = spring(
                stiffness = 400f,
                visibilityThreshold = IntOffset.VisibilityThreshold,
            ),
        ),
    ) {
        // Clip comes before clickable so the ripple stays circular. Clickable comes before
        // padding, so the touch area spans space5 plus 2·space4 in width and three times space5 in
        // height.
        Icon(
            painter = painterResource(R.drawable.ic_close_order_taking),
            contentDescription = null,
            tint = appColors().iconTint,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true),
                    onClick = onClick,
                )
                .padding(
                    horizontal = appDimensions().space4,
                    vertical = appDimensions().space5,
                )
                .size(appDimensions().space5)
                .testTag("TEST_TAG_CLEAR_TEXT"),
        )
    }
}

/**
 * The hint text never changes: visible only picks the active or inactive color, and
 * SearchContainer passes the field's selection as it.
 */
@Composable
fun SearchHintText(
    visible: Boolean,
) {
    Text(
        text = stringResource(R.string.order_taking_search_hint),
        color =
        if (visible) LocalAppColor.current.hintActive
        else LocalAppColor.current.hintInactive,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.body1Regular,
    )
}

/**
 * SearchBar sets visible when the text is empty. The circle is then white and a tap calls
 * onConfirm(true), which is wired to selection. Otherwise the circle takes searchBackground and a
 * tap calls onClick, which is wired to the search. Both colors animate between their targets.
 */
@Composable
fun SearchBarIcon(
    visible: Boolean,
    onClick: () -> Unit,
    onConfirm: (Boolean) -> Unit,
) {
    val backgroundColor by animateColorAsState(
        targetValue =
        if (visible) Color.White
        else LocalAppColor.current.searchBackground,
    )
    val iconColor by animateColorAsState(
        targetValue =
        if (visible) LocalAppColor.current.hintInactive
        else LocalAppColor.current.theme400,
    )
    Box(
        modifier = Modifier
            .padding(
                top = appDimensions().space2,
                end = appDimensions().space2,
                bottom = appDimensions().space2,
            )
            .size(appDimensions().searchIconSize)
            .fillMaxSize()
            .clip(CircleShape)
            .background(color = backgroundColor)
            .clickable {
                // With text "ab", visible is false, so this tap ends with SearchComponent clearing
                // isSelected and calling onSearch("ab").
                if (visible) onConfirm(true) else onClick()
            }
            .testTag("TEST_TAG_SEARCH"),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search_order_taking),
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier
                .size(appDimensions().space5),
        )
    }
}

/**
 * text and visible only seed remembered state on the first composition, and later values are not
 * read. After a confirm, isSelected is false but isVisible stays true, so the back panel remains
 * until it is cancelled or selected changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchComponent(
    text: String = "",
    visible: Boolean = false,
    selected: Boolean = false,
    onSearch: (String) -> Unit,
    onClear: () -> Unit,
    onBack: () -> Unit,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var searchText by remember { mutableStateOf(text) }
    var isSelected by remember { mutableStateOf(visible) }
    var isVisible by remember { mutableStateOf(visible) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Becomes SearchBar's border color: theme600 while selected, white otherwise.
    val iconColor by animateColorAsState(
        targetValue =
            if (isSelected) LocalAppColor.current.theme600
            else Color.White,
    )

    // Lets the effect's first run skip the reset; it is true again whenever this composable
    // re-enters composition.
    var isFirstReset by remember { mutableStateOf(true) }

    // Resets the search whenever [selected] changes after the first composition.
    LaunchedEffect(key1 = selected) {
        if (!isFirstReset) {
            isSelected = false
            isVisible = false
            searchText = ""
        }
        isFirstReset = false
        // Runs on every launch, including the first, even though the reset is skipped then.
        onBack()
    }

    // Cancelling performs the same reset as the effect: it clears text, selection and visibility,
    // then calls onBack.
    val backPanel: @Composable () -> Unit = {
        SearchAnimatedPanel(
            visible = isVisible,
            onCancel = {
                isSelected = false
                isVisible = false
                searchText = ""
                onBack()
            },
        )
    }

    // onSelected calls onFocus on every call, even with false, and shows the keyboard only when
    // selecting; SearchTextField requests focus when isChecked turns true. onClear keeps the bar
    // selected so focus stays in the field.
    val searchBar: @Composable () -> Unit = {
        SearchBar(
            background = iconColor,
            startTextContent = searchText,
            isChecked = isSelected,
            onSelected = {
                onFocus()
                isSelected = it
                isVisible = it
                if (it) keyboardController?.show()
            },
            onTextChange = {
                searchText = it
            },
            onConfirm = {
                isSelected = false
                onSearch(searchText)
            },
            onClear = {
                searchText = ""
                onClear()
                isSelected = true
            },
        )
    }

    // The unweighted back panel is measured first, so the bar's fillMaxWidth gets only the width
    // that is left and narrows while the panel shows.
    Row(
        modifier = modifier
            .height(LocalAppThemeDimensions.current.space14),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        backPanel()
        searchBar()
    }
}

/**
 * Declared on RowScope so the field can take weight in SearchBar's row. Its onTextChange carries a
 * selection request, not text: a tap on the decoration sends true.
 */
@Composable
internal fun RowScope.SearchTextField(
    text: String,
    onTextChange : (Boolean) -> Unit,
    isChecked: Boolean,
    onValueChange: (String) -> Unit,
    onCancel : () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Focus follows isChecked, so the first composition with false clears focus once, without
    // forcing it.
    LaunchedEffect(isChecked) {
        if (isChecked) focusRequester.requestFocus()
        else focusManager.clearFocus(force = false)
    }

    // Input longer than 128 characters is ignored.
    val valueChange: (String) -> Unit = {
        if (it.length <= 128) onValueChange(it)
    }

    // An edit longer than 128 characters is dropped whole, not truncated. The search action sends
    // the current text through that check, then calls onCancel, which SearchBar wires to confirm.
    // As the row's only weighted child, the field takes all the width beside the icons, whatever
    // the weight value.
    BasicTextField(
        value = text,
        onValueChange = valueChange,
        textStyle = appTypography().body1Regular.copy(
            color = appColors().b8,
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                valueChange(text)
                onCancel()
            },
        ),
        singleLine = true,
        cursorBrush = SolidColor(value = appColors().s8),
        decorationBox = { innerTextField ->
            SearchContainer(
                visible = text.isEmpty(),
                selected = isChecked,
                onClick = { onTextChange(true) },
                content = innerTextField,
            )
        },
        modifier =
            Modifier
                .weight(appDimensions().borderWidth.value, fill = true)
                .focusRequester(focusRequester),
    )
}

/**
 * Fades SearchFieldContent in and out over 500 ms each way.
 */
@Composable
fun SearchAnimatedPanel(
    visible: Boolean,
    onCancel : () -> Unit,
){
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 500),
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 500),
        ),
    ) {
        SearchFieldContent(
            onCancel = onCancel
        )
    }
}

/**
 * The border and the clip share the corner8 shape, so the surface fill follows the rounded
 * corners. animateContentSize smooths width changes, such as when the back panel appears.
 */
@Composable
internal fun SearchBar(
    background: Color,
    startTextContent: String,
    isChecked: Boolean,
    onSelected: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onClear: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = appDimensions().borderWidth,
                brush = SolidColor(background),
                shape = RoundedCornerShape(
                    appDimensions().corner8,
                ),
            )
            .clip(
                RoundedCornerShape(
                    appDimensions().corner8,
                ),
            )
            .background(color = appColors().surface)
            .animateContentSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onSelected is passed as onTextChange, so a tap on the decoration selects the bar.
        // onConfirm is passed as onCancel, so the keyboard's search action confirms.
        SearchTextField(
            text = startTextContent,
            onTextChange = onSelected,
            isChecked = isChecked,
            onValueChange = onTextChange,
            onCancel = onConfirm,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With text, the clear button slides in and the icon runs the search. With none, the
            // button slides out and the white icon selects the bar.
            ClearTextButton(
                visible = startTextContent.isNotEmpty(),
                onClick = onClear,
            )
            SearchBarIcon(
                visible = startTextContent.isEmpty(),
                onClick = onConfirm,
                onConfirm = onSelected,
            )
        }
    }
}

/**
 * A tap anywhere in the padded box calls onClick; visible means the text is empty, and selected
 * means the field is selected.
 */
@Composable
fun SearchContainer(
    visible: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
){
    Box (
        modifier =
            Modifier
                .pointerInput(
                    key1 = Unit,
                    block = {
                        detectTapGestures(
                            onTap = {
                                onClick()
                            },
                        )
                    },
                ).padding(
                    start = LocalAppThemeDimensions.current.space3,
                )
                .fillMaxSize(),
        contentAlignment = Alignment.CenterStart
    ){
        // With empty text, the hint always shows, and the field is composed over it only while
        // selected. So empty and unselected shows just the inactive hint, while non-empty text
        // shows only the field.
        if (visible){
            SearchHintText(
                visible = selected,
            )
            if (selected){
                content()
            }
        }else{
            content()
        }
    }
}
