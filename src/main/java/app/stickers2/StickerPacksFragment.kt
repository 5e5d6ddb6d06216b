/*
 * Shows the installed sticker packs as a list. The list starts with placeholder rows and switches
 * to StickerPacksAdapter once the view model reports packs; an empty result gives way to a
 * full-screen message instead. The view model is bound in onStart and unbound in onStop, and each
 * result arrives through its onPacksChanged callback. That callback is set before start and
 * cleared before stop. Callbacks reach the view only through the nullable binding, so results
 * after onDestroyView change nothing. Tapping a pack opens StickerPackFragment for that pack's id.
 */
package app.stickers2

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import di.ActivationAwareFragment
import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import events.AnalyticsEventBuilder
import app.content.MainAppToolbar
import app.content.PlaceholderAdapter
import app.ui.FullScreenErrorPresenter
import fragments.FragmentTransactions
import com.jalbedor.keyboard.R
import com.jalbedor.keyboard.databinding.MainStickersListBinding
import javax.inject.Inject
import stickerpack.StickerPackFragment

class StickerPacksFragment : Fragment(), ActivationAwareFragment {
    private var binding: MainStickersListBinding? = null
    private lateinit var viewModel: StickerPacksViewModel

    /**
     * Created once on first use and kept across view recreation, so a new view can reattach the
     * same adapter.
     */
    private val adapter by lazy { StickerPacksAdapter(this::openPack) }

    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    @Inject
    lateinit var analytics: AnalyticsBackend

    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    @Inject
    lateinit var viewModelFactory: StickerPacksViewModel.StickerPacksViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainStickersListBinding.inflate(inflater).apply {
            binding = this
            packs.layoutManager = LinearLayoutManager(requireContext())
            // Gives each row a top margin and the last row an equal bottom margin. Rows without an
            // adapter position, such as ones being removed, get no offsets.
            packs.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val margin =
                    resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_margin_vertical)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildAdapterPosition(view)
                    if (pos == -1) return
                    outRect.top = margin
                    if (pos == state.itemCount - 1) outRect.bottom = outRect.top
                }
            })

            val placeholderHeight =
                requireContext().resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_placeholder_height)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                placeholderHeight,
            )
            // Until packs load, the list shows a PlaceholderAdapter with two rows at the
            // placeholder item height.
            binding?.packs?.setAdapter(PlaceholderAdapter(layoutParams, itemCount = 2))
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the list release its views before the binding is dropped.
        binding?.packs?.setAdapter(null)
        binding = null
        fullScreenErrorPresenter.clear()
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreen.APP_STICKERS_INSTALLED
        val event = AnalyticsEventBuilder.create(screen, "screen", "ui_screen_shown")
        event.put("name", screen.screenName)
        screen.screenType?.let { event.put("type", it) }
        analytics.logEvent(event)
        mainAppToolbar.showDefaultToolbar()
    }

    override fun onStart() {
        super.onStart()
        // The factory supplies the injected dependencies. The model is scoped to this fragment, so
        // each start gets the same instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StickerPacksViewModel::class.java)
        viewModel.onPacksChanged = { packs ->
            when {
                packs.isEmpty() -> binding?.let {
                    it.packs.visibility = View.GONE
                    it.loading.visibility = View.GONE

                    val icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_empty_graphic_stickers_type_icon)
                    // The message is shown only if the icon resolves.
                    if (icon != null) {
                        fullScreenErrorPresenter.show(
                            it.root as ViewGroup,
                            icon,
                            R.string.main_app_stickers_list_loading_unavailable_installed_title,
                            null,
                        )
                    }
                }

                packs.isEmpty() -> binding?.let {
                    it.packs.visibility = View.GONE
                    it.loading.visibility = View.GONE

                    fullScreenErrorPresenter.showEmpty(it.root as ViewGroup)
                }

                else -> binding?.let { binding ->
                    val packsView = binding.packs

                    binding.loading.visibility = View.GONE

                    fullScreenErrorPresenter.clear()
                    packsView.visibility = View.VISIBLE

                    // Swaps out the placeholder adapter on the first result only; later results
                    // reuse the attached adapter.
                    if (packsView.adapter !is StickerPacksAdapter) {
                        packsView.adapter = adapter
                    }

                    // Drops the trailing placeholder rows, so the list holds exactly the loaded
                    // packs.
                    adapter.placeholderCount = EMPTY_COUNT
                    adapter.notifyDataSetChanged()
                    adapter.packs.apply {
                        clear()
                        addAll(packs)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        val showLoading = {
            binding?.loading?.visibility = View.VISIBLE
        }
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        // Cleared first, so no result is delivered to this fragment while it is stopped.
        viewModel.onPacksChanged = null
        viewModel.stop()
    }

    private fun openPack(pack: StickerPack) {
        // Only the pack id is passed to the new fragment, under sticker_pack_key.
        val fragment = stickerpack.StickerPackFragment().apply {
            arguments = Bundle().apply {
                putString("sticker_pack_key", pack.id)
            }
        }
        FragmentTransactions.addFragment(requireActivity().supportFragmentManager, fragment, false)
    }

    companion object {
        /**
         * Placeholder rows kept after a non-empty result: none.
         */
        private const val EMPTY_COUNT = 0
    }
}
