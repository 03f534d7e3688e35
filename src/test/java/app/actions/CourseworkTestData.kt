package app.actions

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.course.data.Course
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.ui.fragments.MBFragment

/** A coursework card for quiz post 12 of course 3. */
fun courseworkComposite(hostSiloName: String = "Garden Club") = CourseworkComposite(CourseworkCompositeModel(Course(3, "Composting"), CourseItemCard(12, emptyList()), OwnableSpace(21, hostSiloName), "Seed Circle"), MBFragment())
