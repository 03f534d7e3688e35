/*
 * Draws the custom fields for the private responses setting as a lazy column: a first-page loading
 * row, one row per field, a next-page loading row and an error row, each present only when
 * loadingModel's flags say so. A field reaches onFieldClick through the row's click and through
 * its CustomFieldActionButton. Two shared models sit at top level: previewFieldsModel with two
 * sample fields, and pageableModel, an empty state-backed list.
 */
package com.syrino.android.features.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.settings.CustomFieldActionButton
import app.settings.FieldClickAction
import app.settings.PrivateResponsesPreviewLambda
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.models.CustomFieldsPageableModel
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingRows as Rows

// The fields previews show.
@JvmField
val previewFieldsModel = CustomFieldsPageableModel(listOf(CustomField("Company"), CustomField("Job title")))

// The custom fields the private responses setting lists.
@JvmField
val pageableModel = CustomFieldsPageableModel(mutableStateListOf())

/** The custom fields with private responses, each with a button that hands it to onFieldClick. */
@Composable
fun PrivateResponsesScreen(
    state: LazyListState,
    loadingModel: InfiniteLoadingModel<Long, CustomField>,
    fieldsModel: CustomFieldsPageableModel,
    onFieldClick: (CustomField) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier, state) {
        // The flags are checked independently. For example, a failed load with no fields draws
        // only the error row, while a first-page load with the failure flag set draws both.
        if (loadingModel.isLoadingFirstPage) item(content = Rows.firstPageLoading)
        // items(count) requests indexes 0 until count, and each field is read from fieldsModel by
        // that index.
        items(fieldsModel.count) { CustomFieldItem(fieldsModel[it], onFieldClick) }
        if (loadingModel.isLoadingNextPage) item(content = Rows.nextPageLoading)
        if (loadingModel.hasFailed) item(content = Rows.loadError)
    }
}

@Composable
fun CustomFieldItem(field: CustomField, onClick: (CustomField) -> Unit) {
    // The whole row is clickable; the tap builds a FieldClickAction from onClick, the field and 0,
    // and invokes it.
    Row(Modifier.clickable { FieldClickAction(onClick, field, 0)() }) {
        BasicText(field.title)
        // CustomFieldActionButton is treated as a composable taking the composer and an int, and
        // is called directly with the current composer.
        @Suppress("UNCHECKED_CAST")
        (CustomFieldActionButton(field, onClick) as (Composer, Int) -> Unit)(currentComposer, 0)
    }
}

@Preview
@Composable
private fun PrivateResponsesScreenPreview() {
    // The preview delegates to a shared lambda instance, called with the current composer.
    PrivateResponsesPreviewLambda.INSTANCE(currentComposer, 0)
}
