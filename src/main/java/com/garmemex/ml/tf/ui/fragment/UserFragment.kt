/*
 * Shows a user profile screen: a header with avatar, nickname, ID and follow, fan and like counts,
 * and below it a ViewPager2 of MineListFragment tabs inside a NestedScrollView under a
 * pull-to-refresh layout. The profile is the logged-in user's when the resolved userId matches
 * theirs or is 0, which gives three tabs, an edit button and a drawer menu; any other id gives two
 * tabs and a follow button. initPreView resolves userId, initView builds the toolbar and tabs, and
 * initEvent wires the listeners. initUserData then fetches the profile through UserInfoViewModel
 * and fills the header. AppLiveData is shared state: it supplies the current user and the events
 * that trigger reloads. mFragments is indexed by the listeners, the observers and onResume, so
 * initUserView has to have filled it first.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.databinding.FragmentMineBinding
import com.garmemex.ml.tf.ui.activity.EditUserInfoActivity
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.UserFocusFansActivity
import com.garmemex.ml.tf.ui.activity.WalletActivity
import com.garmemex.ml.tf.ui.activity.WorksReceiptLikeActivity
import com.garmemex.ml.tf.ui.adapter.MineListAdapter
import com.garmemex.ml.tf.ui.viewmodel.UserInfoViewModel
import com.garmemex.ml.tf.data.response.UserBean
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.coil.loadUserAvatar
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.immersive
import me.hgj.mvvmhelper.ext.isEnabledDelay
import me.hgj.mvvmhelper.ext.isVisible
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.pathToFile
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.scopeLife
import me.hgj.mvvmhelper.ext.statusPadding
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visible

class UserFragment : BaseFragment<UserInfoViewModel, FragmentMineBinding>() {
    //我的作品、喜欢、收藏适配器
    private lateinit var mAdapter: MineListAdapter
    /**
     * Holds 0 until initPreView runs; the observers in initLiveData may replace it later.
     */
    private var userId = 0L

    override fun initPreView() {
        arguments?.let { userId = it.getLong("userId") }
        // A missing argument or an explicit 0 both fall back to the logged-in user's id.
        if (userId == 0L) userId = AppLiveData.user.id
    }

    private fun isMe(): Boolean {
        return userId == AppLiveData.user.id || userId == 0L
    }

    //我的作品、喜欢、收藏列表数据
    private lateinit var mFragments: ArrayList<MineListFragment>

    // 每个tab各自的滚动位置
    private val scrollYPerTab = intArrayOf(0, 0, 0)
    /**
     * Kept as a field so that a later run of initEvent can unregister the earlier callback.
     */
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        fun newInstance(userId: Long): UserFragment {
            val args = Bundle()
            args.putLong("userId", userId)
            val fragment = UserFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //关注和我的来源页面不同,需隐藏单独顶部标题，并格式化
        if (mActivity is MainActivity && isMe()) {
            mBind.customToolbar.gone()
        } else {
            mBind.customToolbar.visible()?.statusPadding()
            mBind.customToolbar.disableUnderline()
        }
        initUserView()
    }


    private fun initUserView() {
        if (isMe()) {
            mBind.tvUserFocus.gone()
            mBind.ivUserEdit.visible()
            mBind.llContent.statusPadding()
            // The tab click passes its index straight to the pager, so tab order must match the
            // order of mFragments built below.
            mBind.rvTab.initRv(
                arrayOf(R.string.video, R.string.img, R.string.like_ed)
            ) {
                changeTab(it)
            }
            mFragments =
                arrayListOf(
                    MineListFragment.newInstance(0, userId, this),
                    MineListFragment.newInstance(1, userId, this),
                    MineListFragment.newInstance(2, userId, this)
                )
            mBind.ivRightMenu.visible()
        } else {
            mBind.ivUserEdit.gone()
            mBind.rvTab.initRv(
                arrayOf(R.string.video, R.string.img)
            ) {
                changeTab(it)
            }
            mFragments =
                arrayListOf(
                    MineListFragment.newInstance(0, userId, this),
                    MineListFragment.newInstance(1, userId, this)
                )
            mBind.ivRightMenu.gone()
        }
        // Resets to the first page on every call, including the rerun triggered by
        // pull-to-refresh.
        changeTab(0)
        //  viewPager2做fragment切换
        mAdapter = MineListAdapter(mActivity(), mFragments)
        mBind.vpMineList.adapter = mAdapter
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild a list.
        mBind.vpMineList.offscreenPageLimit = mFragments.size
    }

    /**
     * 底部tab选择
     */
    private fun changeTab(position: Int) {
        mBind.vpMineList.setCurrentItem(position, false)
    }

    override fun initEvent() {
        mBind.smartRefresh.refresh {
            initUserData()
            initUserView()
            initEvent()
        }.loadMore {
            // Loads the next page only for the tab currently selected in rvTab, using its index
            // into mFragments.
            mFragments[mBind.rvTab.position()].userMoreData()
        }
        // Only an id of exactly -1 makes the toolbar's left area switch MainActivity's pager back
        // to its first page.
        if (userId == -1L) {
            mBind.customToolbar.leftLay.clickNoRepeat {
                if (mActivity is MainActivity) {
                    (mActivity as MainActivity).mBind.mainViewPager.currentItem = 0
                }
            }
        }
        mBind.ivUserAvatar.clickNoRepeat {
            if (isMe()) {
                toStartActivity(EditUserInfoActivity::class.java)
            }
        }
        //修改用户信息
        mBind.ivUserEdit.clickNoRepeat {
            toStartActivity(EditUserInfoActivity::class.java)
        }
        mBind.tvUserNickName.clickNoRepeat {
            //修改用户信息
            toStartActivity(EditUserInfoActivity::class.java)
        }

        mBind.layUserGoFocusCount.clickNoRepeat {
            UserFocusFansActivity.newInstance(requireActivity(), 0, userId)
        }
        mBind.layUserFansCount.clickNoRepeat {
            UserFocusFansActivity.newInstance(requireActivity(), 1, userId)
        }
        mBind.layUserGetLikeCount.clickNoRepeat {
            if (isMe()) {
                WorksReceiptLikeActivity.newInstance(requireActivity(), userId)
            }
        }
        mBind.tvUserFocus.clickNoRepeat { view ->
            AppLiveData.ifLoginRun { _ ->
                isEnabledDelay(view) {
                    // Sends the inverse of the cached follow flag. On a reply, setFocus updates
                    // the cached user, the button is re-checked from it, and the updated user is
                    // posted so that follow lists elsewhere can update.
                    mViewModel.focusUser(
                        mViewModel.mUser!!.id,
                        !mViewModel.mUser!!.isFocus
                    )?.observe(this) {
                        mViewModel.mUser!!.setFocus()
                        mBind.tvUserFocus.setCheck(mViewModel.mUser!!.isFocus)
                        //更新关注列表
                        AppLiveData.focusUserEvent.value = mViewModel.mUser
                    }
                }
            }
        }

        // A refresh runs this setup again, so the callback of the last run is taken off first.
        mPageChangeCallback?.let { mBind.vpMineList.unregisterOnPageChangeCallback(it) }
        mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBind.rvTab.setPosition(position)
                // The child's binding is read only after the fragment has built its view;
                // otherwise the page switch just moves the tab marker.
                if (mFragments[position].isInitBindView) {
                    // An empty tab scrolls to the top. Otherwise the saved offset is restored: if
                    // tab 1 was left at scrollY 600, returning to it scrolls back to 600. The
                    // no-more-data footer state is also taken from that tab.
                    if (mFragments[position].mBind.root.findViewById<View>(R.id.layEmpty)
                            ?.isVisible() == true
                    ) {
                        mBind.svMineList.smoothScrollTo(0, 0)
                    } else {
                        mBind.svMineList.smoothScrollTo(0, scrollYPerTab[position])
                    }
                    mBind.smartRefresh.setNoMoreData(mFragments[position].mWorksAdapter.isNoMore())
                }
            }
        }
        mBind.vpMineList.registerOnPageChangeCallback(mPageChangeCallback!!)
        // Each scroll stores its offset under the page showing at that moment, which is what
        // onPageSelected later restores.
        mBind.svMineList.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            scrollYPerTab[mBind.vpMineList.currentItem] = scrollY
        }

        //侧滑栏
        mBind.ivRightMenu.clickNoRepeat {
            mBind.navDrawer.openDrawer(Gravity.RIGHT)
        }
        mBind.navDrawer.setScrimColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )//透明色
        //退出登录
        mBind.navigationContent.tvLogout.clickNoRepeat {
            mBind.navDrawer.closeDrawers()
            // The login dialog clears the token, so it opens once the logout request has used it.
            mViewModel.logout()?.observe(this) {
                mActivity().showLogin()
            }
        }
        mBind.navigationContent.clWallet.clickNoRepeat {
            mBind.navDrawer.closeDrawers()
            toStartActivity(WalletActivity::class.java)
        }
    }

    /**
     * 刷新用户头像
     */
    private fun refreshUserAvatar(userInfoData: UserBean) {
        // The key is passed only when encrypted is true; the iv is passed either way.
        mBind.ivUserAvatar.loadDesUserAvatar(
            userInfoData.avatar,
            if (userInfoData.encrypted == true) userInfoData.key else null,
            userInfoData.iv
        )
    }

    /**
     * 获取用户信息
     */
    fun initUserData() {
        // Ids of 0 or below, such as -1, skip the request, so the header keeps its current
        // content.
        if (userId > 0L) {
            mViewModel.getUserInfo(userId)?.observe(this) { user ->
                initUserView(user!!)
            }
        }
    }

    private fun initUserView(user: UserBean) {
        // Ends the pull-to-refresh animation started in initEvent, since this is where the fetched
        // profile arrives.
        mBind.smartRefresh.finishRefresh()
        if (isMe()) {
            // Only one's own profile is written back to AppLiveData, keeping the shared current
            // user in step with the server.
            AppLiveData.saveUser(user)
        }
        refreshUserAvatar(user)
        mBind.tvUserNickName.text = user.nickName
        // For example, id 42 shows as "ID:42".
        mBind.tvUserIDAndIP.text = "ID:" + user.id
        mBind.tvUserFocusCount.numText(user.followCount)
        mBind.tvUserFansCount.numText(user.fansCount)
        mBind.tvUserGetLikeCount.numText(user.likeCount)

        //检查是否关注
        mBind.tvUserFocus.setCheckText(
            R.string.cancel_focus,
            R.string.focus_user
        ).setCheck(user.isFocus)
    }

    override fun initLiveData() {
        super.initLiveData()
        //Fragment如果具有可见性，仅刷新一次，在可见的情况下需要自己手动刷新
        if (isMe()) {
            AppLiveData.loginEvent.observe(this) {
                // Logging in as a different account empties all three lists before the new id is
                // fetched; this indexes 0 to 2, which exist only in the self branch.
                if (userId != AppLiveData.user.id) {
                    mFragments[0].userClearList()
                    mFragments[1].userClearList()
                    mFragments[2].userClearList()
                }
                userId = AppLiveData.user.id
                initUserData()
            }
            //修改昵称
            AppLiveData.editNameEvent.observe(this) { newName->
                mBind.tvUserNickName.text = newName
            }
            //修改头像
            AppLiveData.editAvatarEvent.observe(this) {
                mBind.ivUserAvatar.loadUserAvatar(it.pathToFile())
                initUserData()
            }
            //发布消息或者编辑作品后刷新用户信息
            AppLiveData.editChangeEvent.observe(this) { //延时1秒,切换回自己更新完成获取
                // The one-second wait runs in a lifecycle-bound scope, so it is dropped if the
                // fragment's lifecycle ends first.
                scopeLife {
                    delay(1000)
                    initUserData()
                }
            }
        } else {
            // In other-user mode, the profile follows whichever user workUserLiveData emits, and
            // the same id emitted again is ignored.
            AppLiveData.workUserLiveData.observe(this){ user ->
                if (userId != user.id) {
                    userId = user.id
                    //重置视图
                    val p = mBind.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = p.behavior
                    if (behavior is AppBarLayout.Behavior) {
                        val topAndBottomOffset: Int = behavior.topAndBottomOffset
                        // Only a collapsed app bar, with a nonzero offset, is reset to 0 and
                        // expanded, so the new user's header starts fully open.
                        if (topAndBottomOffset != 0) {
                            behavior.topAndBottomOffset = 0
                            mBind.appBarLayout.setExpanded(true, true)
                        }
                    }
                    mBind.rvTab.setPosition(0)
                    // The emitted user fills the header at once, and the fetch that follows
                    // replaces it with server data.
                    initUserView(user)
                    initUserData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        immersive()
//      关注和粉丝页面数据需要刷新一下
        if (!isMe()) {
            mFragments[0].userInitData()
            mFragments[1].userInitData()
        }
    }

    /**
     * Runs the profile fetch; the tab lists load their own data.
     */
    override fun lazyLoadData() {
        //我的作品和我关注的对应不同用户，id只初始化一次，更新信息
        initUserData()
    }

}
