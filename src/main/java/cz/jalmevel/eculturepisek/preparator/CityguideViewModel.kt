/*
 * Exposes Room-backed LiveData for sections and items. Posting an id to sectionGuid or itemGuid
 * makes switchMap drop the previous query and observe a new one for that id, so observers always
 * follow the latest id. dashboardSections runs one fixed query instead. Each property is built
 * lazily on first access.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cz.jalmevel.eculturepisek.App
import cz.jalmevel.et_kutils.network.util.AbsentLiveData

class CityguideViewModel : ViewModel() {

    val sectionGuid: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    val sectionsEager: LiveData<List<SectionPojo>> by lazy {
        Transformations.switchMap(sectionGuid) { guid ->
            if (guid == null) {
                // A null id returns AbsentLiveData instead of running a query.
                return@switchMap AbsentLiveData.create<List<SectionPojo>>()
            }
            // The recursive query starts at guid and its direct children, then also pulls in the
            // children of any HEADER sections it finds.
            return@switchMap App.database.sectionDao().getSectionsWithItems(QueryHelper.getSectionsForSection(guid))
        }
    }

    val itemGuid: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    val itemEager: LiveData<ItemPojo> by lazy {
        Transformations.switchMap(itemGuid) { guid ->
            if (guid == null) {
                return@switchMap AbsentLiveData.create<ItemPojo>()
            }
            return@switchMap App.database.itemDao().load(guid)
        }
    }

    val dashboardSections: LiveData<List<Section>> by lazy {
        App.database.sectionDao().load(QueryHelper.dashboardSections)
    }

}
