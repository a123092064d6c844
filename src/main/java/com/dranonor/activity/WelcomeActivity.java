/*
 * Shows a splash screen with a rounded app icon and seeds the local greenDAO database, then opens
 * the main screen or the login screen after a two-second wait. The seed data is sample users,
 * community posts and one system chat message. Each table is queried first (up to 100 rows,
 * ascending id) and filled only when that query comes back empty, so later launches leave existing
 * rows alone. Seeding runs synchronously inside onCreate before the timer thread starts, so the
 * wait begins only after all inserts return. The next screen depends on the boolean "isLogin" in
 * the private "login_state" preferences file, which reads as false when absent.
 */
package com.dranonor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.ChatDataDao;
import com.greendao.db.DynamicNewDataDao;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.R;
import com.dranonor.db.ChatData;
import com.dranonor.db.ChatDataManager;
import com.dranonor.db.DynamicNewData;
import com.dranonor.db.DynamicNewDataManager;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.db.UserInfoDataManager;
import com.dranonor.utils.GlideRoundTransform;
import com.dranonor.utils.ImageUtil;

import java.util.List;

/**
 * The fixed arrays below are read by index, so a seeded user takes name, age, address, avatar and
 * signature from the same position i, and a seeded post takes name and avatar from the same
 * position k.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so the Glide load in init only
     * has a view to target because init runs after binding.
     */
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Singleton obtained in init and used only for inserts; the emptiness check reads through the
     * DAO session directly instead.
     */
    private UserInfoDataManager userInfoDataManager;
    /**
     * Result of the startup query, kept so initUserInfoData can test whether the user table is
     * empty; its contents are not otherwise read here.
     */
    private List<UserInfoData> userInfoData;
    /**
     * Same roles as the user pair above, for community posts.
     */
    private DynamicNewDataManager dynamicNewDataManager;
    private List<DynamicNewData> dynamicNewData;
    /**
     * Same roles again, for chat rows.
     */
    private ChatDataManager chatDataManager;
    private List<ChatData> chatDataList;
    /**
     * User seeding reads indices 0 to 39 and post seeding reads 1 to 18, so entries after index 39
     * are never read in this class.
     */
    private String[] name = {"孤岛的蓝鲸", "蓝色妖姬", "良人未归", "把塔塔还给我", "花开花落花熙熙",
            "多多", "凤幻", "初见", "矢织雾甜", "梅花一夜漏春工", "半衾梦", "怪杨花无力",
            "子栖", "阪姬", "始于脸红", "甜甜", "是你喜欢的草莓味", "焦糖豆沙", "痴迷旧戏",
            "四号花店", "相似爱人", "无语恨轻别", "晓来雨霁东风软", "春夜浅", "体温与鹿",
            "稍尽春风", "满栀", "见人还自羞", "思檀郎", "相思落无声", "惟欲睡", "海棠才谢",
            "花辞树", "喝下第九杯月亮", "仙女的许愿池", "草莓味甜甜圈", "劫难与你", "余生陪你去浪费",
            "离鸿", "恰似惊鸿落人间", "舟遥客", "满身清净", "我的意中人", "仙女有只猫", "白云味の棉花糖",
            "万世浮华", "半缕轻烟", "紅太極", "枕花眠", "隐隐仙姬", "酒酿樱桃子", "眉眼藏欢~",
            "赠佳期", "偏爱枕惊鸿", "捕星光", "三生路", "只有情难诉", "原味小仙女", "忘羡",
            "羞听离词", "知音有几", "东风软", "爱里全是难过", "果酱味奶糖", "风月薄凉",
            "眉间黛色", "思慕", "一勺晚安", "邀我花前醉", "探春", "远山浅", "方寸月光", "少女所長",
            "怨我百岁无忧", "满级马尾", "满分喜欢", "川南由北", "抱只软猫咪", "摇铃唤白鹿",
            "痴情负", "原来是场惊鸿", "芒果味病患", "远赴相思", "你与我不止过往", "一江春梦",
            "鬼马娇萝", "狱中猫", "道北旅馆", "神爱世人", "我在魔仙堡玩泥巴", "专治情商的仙女",
            "温柔尝尽了吗", "甜味少女馆", "南烟", "桃扇骨", "少女的朝思暮想", "偏爱你侧脸",
            "俯首江左有梅郎", "书向鸿笺", "自由不如你~"};
    /**
     * Ages in the same order as name; user i stores String.valueOf(age[i]), e.g. i = 0 stores
     * "22".
     */
    private int[] age = {22, 30, 33, 26, 29, 18, 20, 22, 30, 33, 26, 29, 24, 27, 28, 30, 26, 31,
            35, 19, 32, 35, 31, 33, 30, 28, 30, 26, 31, 20, 22, 30, 33, 26, 29, 24, 27, 28, 30, 29, 24,
            27, 29, 24, 27, 28, 30, 26, 31, 20, 29, 27, 29, 31, 22, 23, 30, 29, 27, 29, 24, 27, 28, 30,
            31, 20, 22, 30, 30, 29, 27, 29, 24, 27, 28, 31, 20, 22, 30, 30, 29, 27, 29, 24, 27, 22, 20,
            23, 30, 21, 22, 30, 33, 26, 29, 24, 27, 28, 30, 35};
    /**
     * Read with the same index i as name, from 0 to 39, one address per seeded user.
     */
    private String[] address = {"深圳市龙华区大浪商业中心", "深圳市龙华区同胜科技大厦", "深圳市南山区南山睿园",
            "深圳市南山区世界之窗", "深圳市南山区欢乐谷", "深圳市南山区海上世界", "深圳市南山区龟山景区",
            "深圳市南山区阳光科创中心", "深圳市南山区南山村", "深圳市南山区冠华大厦", "深圳市南山区益寿亭",
            "深圳市南山区赤湾工业园", "深圳市南山区赤湾石油大厦", "深圳市南山区赤湾大厦", "深圳市南山区丽湾大厦",
            "深圳市南山区荔山工业园", "深圳市南山区招港大厦", "深圳市南山区招银大学", "深圳市南山区创业壹号",
            "深圳市龙华区龙华公园", "深圳市龙华区三联公园", "深圳市龙华区亿金城大厦", "深圳市龙华区上横朗白云山",
            "深圳市龙华区大浪劳动者广场", "深圳市龙华区宝龙新村", "深圳市龙华区兴万和购物广场", "深圳市龙华区幸福城商业大厦",
            "深圳市龙华区大润发", "深圳市龙华区汇海广场", "深圳市龙华区壹方天地", "深圳市龙华区融创智汇大厦",
            "深圳市龙华区东龙新村", "深圳市龙华区风和日丽", "深圳市龙华区锦绣江南", "深圳市龙华区龙华文化广场",
            "深圳市龙华区油松科技大厦", "深圳市龙华区展滔科技大厦", "深圳市龙华区深圳德逸公园", "深圳市龙华区华润万家",
            "深圳市龙华区百易广场", "深圳市龙华区岗头发展大厦", "深圳市龙华区清湖商业广场", "深圳市龙华区黄金山公园",
            "深圳市龙华区新天下大厦", "深圳市龙华区台菱大厦", "深圳市龙华区山海商业广场", "深圳市南山区智恒参议院",
            "深圳市南山区马家龙街心公园", "深圳市南山区创新大厦", "深圳市南山区南头古城桓", "深圳市南山区天虹商场",
            "深圳市南山区前海花园", "深圳市南山区龙海花园", "深圳市南山区卓越前海壹号", "深圳市南山区深圳西站",
            "深圳市南山区星宇时代前海购物中心", "深圳市南山区豪园", "深圳市南山区南山阳光文体中心", "深圳市南山区阳光华艺大厦",
            "深圳市南山区运动广场", "深圳市南山区达实广场", "深圳市南山区万德莱", "深圳市南山区留学生创业大厦",
            "深圳市南山区深圳大学", "深圳市南山区慧恒大楼", "深圳市南山区深圳虚拟大学园", "深圳市南山区明江大厦",
            "深圳市南山区荷兰花卉小镇", "深圳市南山区深圳科技工业园大厦", "深圳市南山区朗峰大厦", "深圳市南山区深圳讯美科技广场",
            "深圳市南山区特发信息科技大厦", "深圳市南山区软件大厦", "深圳市南山区赛百诺大厦", "深圳市南山区海岸时代公寓",
            "深圳市南山区白石洲沙河工业区", "深圳市南山区金三角大厦", "深圳市南山区华润城润府", "深圳市南山区名商高尔夫球会",
            "深圳市南山区橡皮树创意坊", "深圳市南山区智慧广场", "深圳市南山区九方荟", "深圳市南山区花样年香年广场",
            "深圳市南山区马家龙南头城四队工业园", "深圳市南山区奥萨医药", "深圳市南山区长园新材料港", "深圳市南山区金达科技中心",
            "深圳市南山区51大厦", "深圳市南山区金科大厦", "深圳市南山区深圳太平洋绝缘材料有限公司", "深圳市南山区天马大厦",
            "深圳市南山区上海汽车大厦", "深圳市南山区研详科技大厦", "深圳市南山区麒麟花园", "深圳市南山区绿茵丰和",
            "深圳市南山区药检大厦", "深圳市南山区万基产业园", "深圳市南山区城市山谷", "深圳市南山区金硅谷别墅",
            "深圳市南山区科兴科学园"};
    /**
     * User i takes headUrl[i] and post k takes headUrl[k] beside name[k], so a post's author shows
     * the same name and avatar as the seeded user at that index.
     */
    private String[] headUrl = {"http://files.example//subpackage/upload/100-51/1566207615233828.jpg",
            "http://files.example//subpackage/upload/100-51/15662076154971888.jpg",
            "http://files.example//subpackage/upload/100-51/15662076156951255.jpg",
            "http://files.example//subpackage/upload/100-51/15662076159399824.jpg",
            "http://files.example//subpackage/upload/100-51/15662076161673973.jpg",
            "http://files.example//subpackage/upload/100-51/15662076164175405.jpg",
            "http://files.example//subpackage/upload/100-51/15662076166596632.jpg",
            "http://files.example//subpackage/upload/100-51/15662076168948488.jpg",
            "http://files.example//subpackage/upload/100-51/15662076171367677.jpg",
            "http://files.example//subpackage/upload/100-51/15662076174043865.jpg",
            "http://files.example//subpackage/upload/100-51/15662076530674344.jpg",
            "http://files.example//subpackage/upload/100-51/15662076533048415.jpg",
            "http://files.example//subpackage/upload/100-51/1566207653539964.jpg",
            "http://files.example//subpackage/upload/100-51/15662076537638728.jpg",
            "http://files.example//subpackage/upload/100-51/15662076540071309.jpg",
            "http://files.example//subpackage/upload/100-51/15662076542596257.jpg",
            "http://files.example//subpackage/upload/100-51/15662076544995570.jpg",
            "http://files.example//subpackage/upload/100-51/15662076547424647.jpg",
            "http://files.example//subpackage/upload/100-51/15662076549943773.jpg",
            "http://files.example//subpackage/upload/100-51/15662076552314700.jpg",
            "http://files.example//subpackage/upload/100-51/156620767417558.jpg",
            "http://files.example//subpackage/upload/100-51/15662076744286582.jpg",
            "http://files.example//subpackage/upload/100-51/15662076747166978.jpg",
            "http://files.example//subpackage/upload/100-51/15662076749658974.jpg",
            "http://files.example//subpackage/upload/100-51/15662076752133284.jpg",
            "http://files.example//subpackage/upload/100-51/15662076754581848.jpg",
            "http://files.example//subpackage/upload/100-51/15662076757181814.png",
            "http://files.example//subpackage/upload/100-51/15662076759968711.jpg",
            "http://files.example//subpackage/upload/100-51/15662076762325669.jpg",
            "http://files.example//subpackage/upload/100-51/15662076764748364.jpg",
            "http://files.example//subpackage/upload/100-51/15662076999967269.jpg",
            "http://files.example//subpackage/upload/100-51/15662077002308849.png",
            "http://files.example//subpackage/upload/100-51/15662077004953950.jpg",
            "http://files.example//subpackage/upload/100-51/15662077006892086.jpg",
            "http://files.example//subpackage/upload/100-51/15662077009293340.jpg",
            "http://files.example//subpackage/upload/100-51/15662077012055356.jpg",
            "http://files.example//subpackage/upload/100-51/15662077014439487.jpg",
            "http://files.example//subpackage/upload/100-51/15662077016872761.jpg",
            "http://files.example//subpackage/upload/100-51/15662077019268400.jpg",
            "http://files.example//subpackage/upload/100-51/15662077021554875.jpg",
            "http://files.example//subpackage/upload/100-51/1566207721244207.jpg",
            "http://files.example//subpackage/upload/100-51/15662077214886534.jpg",
            "http://files.example//subpackage/upload/100-51/15662077217225537.jpg",
            "http://files.example//subpackage/upload/100-51/15662077219924274.jpg",
            "http://files.example//subpackage/upload/100-51/15662077222858577.jpg",
            "http://files.example//subpackage/upload/100-51/15662077225187889.jpg",
            "http://files.example//subpackage/upload/100-51/15662077227505017.jpeg",
            "http://files.example//subpackage/upload/100-51/15662077230266407.jpg",
            "http://files.example//subpackage/upload/100-51/15662077233064431.jpeg",
            "http://files.example//subpackage/upload/100-51/15662077235819787.jpeg",
            "http://files.example//subpackage/upload/100-51/15662077432758640.jpeg",
            "http://files.example//subpackage/upload/100-51/15662077435727121.jpeg",
            "http://files.example//subpackage/upload/100-51/15662077438003216.jpeg",
            "http://files.example//subpackage/upload/100-51/15662077441421430.jpeg",
            "http://files.example//subpackage/upload/100-51/1566207744410154.jpg",
            "http://files.example//subpackage/upload/100-51/15662077446682870.jpg",
            "http://files.example//subpackage/upload/100-51/15662077449092274.jpg",
            "http://files.example//subpackage/upload/100-51/15662077451893483.jpg",
            "http://files.example//subpackage/upload/100-51/15662077454547448.jpg",
            "http://files.example//subpackage/upload/100-51/15662077456847757.jpg",
            "http://files.example//subpackage/upload/100-51/15662077686958161.jpg",
            "http://files.example//subpackage/upload/100-51/15662077689632570.jpg",
            "http://files.example//subpackage/upload/100-51/15662077692006608.jpg",
            "http://files.example//subpackage/upload/100-51/15662077694396139.jpg",
            "http://files.example//subpackage/upload/100-51/15662077696932793.jpg",
            "http://files.example//subpackage/upload/100-51/1566207769958644.jpg",
            "http://files.example//subpackage/upload/100-51/15662077701937596.jpg",
            "http://files.example//subpackage/upload/100-51/15662077704707712.jpg",
            "http://files.example//subpackage/upload/100-51/15662077706825921.jpg",
            "http://files.example//subpackage/upload/100-51/15662077708951826.jpg",
            "http://files.example//subpackage/upload/100-51/15662077909325730.jpg",
            "http://files.example//subpackage/upload/100-51/15662077911631553.jpg",
            "http://files.example//subpackage/upload/100-51/15662077914189249.jpg",
            "http://files.example//subpackage/upload/100-51/15662077916597935.jpg",
            "http://files.example//subpackage/upload/100-51/15662077918963985.jpg",
            "http://files.example//subpackage/upload/100-51/15662077921383621.jpg",
            "http://files.example//subpackage/upload/100-51/15662077923696696.jpg",
            "http://files.example//subpackage/upload/100-51/15662077925998328.jpg",
            "http://files.example//subpackage/upload/100-51/15662077928829179.png",
            "http://files.example//subpackage/upload/100-51/15662077931425997.jpg",
            "http://files.example//subpackage/upload/100-51/15662078152366653.jpg",
            "http://files.example//subpackage/upload/100-51/15662078154944438.jpg",
            "http://files.example//subpackage/upload/100-51/15662078157579512.jpg",
            "http://files.example//subpackage/upload/100-51/1566207816002460.jpg",
            "http://files.example//subpackage/upload/100-51/15662078162812468.png",
            "http://files.example//subpackage/upload/100-51/156620781651915.jpg",
            "http://files.example//subpackage/upload/100-51/15662078167684588.jpg",
            "http://files.example//subpackage/upload/100-51/15662078170097074.jpg",
            "http://files.example//subpackage/upload/100-51/15662078172546429.jpg",
            "http://files.example//subpackage/upload/100-51/1566207817511763.png",
            "http://files.example//subpackage/upload/100-51/15662078317555353.jpg",
            "http://files.example//subpackage/upload/100-51/15662078319993360.jpg",
            "http://files.example//subpackage/upload/100-51/15662078322397784.jpg",
            "http://files.example//subpackage/upload/100-51/15662078324998879.jpg",
            "http://files.example//subpackage/upload/100-51/15662078328927022.jpg",
            "http://files.example//subpackage/upload/100-51/15662078331465218.jpg",
            "http://files.example//subpackage/upload/100-51/15662078334088365.jpg",
            "http://files.example//subpackage/upload/100-51/15662078336601634.jpg",
            "http://files.example//subpackage/upload/100-51/15662078339324770.jpg",
            "http://files.example//subpackage/upload/100-51/15662078342335251.jpg"};
    /**
     * Holds exactly 40 entries, the count the user loop reads; raising that loop bound without
     * adding entries would throw ArrayIndexOutOfBoundsException here. The last 20 repeat the first
     * 20 in order, so users i and i + 20 share a signature.
     */
    private String[] signature = {"生活不能等别人来安排，要自已去争取和奋斗", "最好的人，像孩子一样，真诚。像夕阳一样，温暖。",
            "从今天起，做一个简单而幸福的人。", "如若相爱，便携手到老；如若错过，便愿他安好",
            "很多人不需要再见，因为只是路过而已", "时间会告诉我们，简单的喜欢最长远",
            "世界上，唯独骗不了的，是自己的心", "一身潇洒，无牵无挂，走远方",
            "愿你我既可以朝九晚五，也可以浪迹天涯", "生活很累，但还是要继续", "我在怀念，你不再怀念的",
            "天亮了，梦醒了，我该睡了！", "这世上什么都是假的，对自己好点", "山有木兮木有枝，心悦君兮君不知",
            "有钱把事办好，没钱把人做好", "作为失败的典型，我其实很成功", "失去比拥有更踏实",
            "好想选择性失忆，只记住美好的事物", "色即是空，空即是色，南无阿弥陀佛！",
            "高度的判断不在于视野，而在于心态", "生活不能等别人来安排，要自已去争取和奋斗",
            "最好的人，像孩子一样，真诚。像夕阳一样，温暖。", "从今天起，做一个简单而幸福的人。",
            "如若相爱，便携手到老；如若错过，便愿他安好", "很多人不需要再见，因为只是路过而已",
            "时间会告诉我们，简单的喜欢最长远", "世界上，唯独骗不了的，是自己的心",
            "一身潇洒，无牵无挂，走远方", "愿你我既可以朝九晚五，也可以浪迹天涯", "生活很累，但还是要继续",
            "我在怀念，你不再怀念的", "天亮了，梦醒了，我该睡了！", "这世上什么都是假的，对自己好点",
            "山有木兮木有枝，心悦君兮君不知", "有钱把事办好，没钱把人做好", "作为失败的典型，我其实很成功",
            "失去比拥有更踏实", "好想选择性失忆，只记住美好的事物", "色即是空，空即是色，南无阿弥陀佛！",
            "高度的判断不在于视野，而在于心态"};

    /**
     * Order matters: layout, then binding, then init, because init draws into the bound icon view.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before binding, since ButterKnife finds R.id.icon in this inflated layout.
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Seeding is guarded by the empty-table checks, so running onCreate again does not insert
        // duplicate rows.
        init();
    }

    /**
     * Runs on the calling thread in the order user query, user seed, post query, post seed, chat
     * query, chat seed; only the final navigation is moved to a background thread.
     */
    private void init() {
        //启动图片圆角
        Glide.with(getBaseContext()).load(R.drawable.icon).apply(new RequestOptions().transform(new GlideRoundTransform(getBaseContext(), 9))).into(icon);

        //初始化用户信息
        userInfoDataManager = UserInfoDataManager.getINSTANCE();
        // Only the size of this result is used, so the limit of 100 just bounds how much is loaded
        // to decide whether the table is empty.
        userInfoData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .offset(0)
                .limit(100)
                .orderAsc(UserInfoDataDao.Properties.Id)
                .list();
        // Must follow the query because it reads userInfoData, which is still null before the
        // assignment above.
        initUserInfoData();

        //初始化社区数据
        dynamicNewDataManager = DynamicNewDataManager.getINSTANCE();
        // Same query shape as for users; its emptiness alone decides whether posts are seeded.
        dynamicNewData = GreenDaoManager.getINSTANCE().getDaoSession().getDynamicNewDataDao().queryBuilder()
                .offset(0)
                .limit(100)
                .orderAsc(DynamicNewDataDao.Properties.Id)
                .list();
        initDynamicData();

        //初始化消息数据
        chatDataManager = ChatDataManager.getINSTANCE();
        // Calling build() first creates a Query object that list() then runs; the result is the
        // same kind of list as the other two queries.
        chatDataList = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                .offset(0)
                .limit(100)
                .orderAsc(ChatDataDao.Properties.Id)
                .build().list();
        initChatData();

        // Subclassing Thread lets run() call sleep directly; the delay counts from the moment all
        // three seed steps have returned.
        new Thread() {//启动时间
            @Override
            public void run() {
                try {
                    // Blocks only this background thread, so the main thread stays free while the
                    // splash is shown for 2000 ms.
                    sleep(2000);
                    // Left during the wait: the user has gone, so no next screen.
                    if (isFinishing()) {
                        return;
                    }
                    // A missing key, e.g. on first launch, yields false and sends the user to
                    // LoginActivity.
                    if (getLoginState().getBoolean("isLogin", false)) {
                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                        startActivity(intent);
                        // Calling finish after startActivity drops the splash from the back stack,
                        // so pressing back on the next screen does not return here.
                        finish();
                    } else {
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception, including an InterruptedException from sleep, is only
                    // printed; in that case neither screen is started and the splash stays open.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Inserts 18 fixed posts, but only when the posts query returned no rows.
     */
    private void initDynamicData() {//初始化社区数据
        // A table with even one row skips the whole block, so partial data is never topped up.
        if (dynamicNewData.size() == 0) {
            // Each row uses name[k] and headUrl[k] for k from 1 up to 18. The eighth argument is
            // 推荐 for this row and the nine after it. The relative-time text is stored as a fixed
            // string and does not advance with the clock.
            dynamicNewDataManager.insert(new DynamicNewData(null, "1", name[1], headUrl[1], "别人在意的我不在意，人生在世本来就难，还要在意别人的眼光，我不屑。", "http://files.example//subpackage/upload/100-32/15675025768222152.jpg", "图片2", "推荐", "5小时前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "11", name[2], headUrl[2], "战胜自己的惰性，成为健身房里最靓丽的一道风景线，加油！", "http://files.example//subpackage/upload/100-32/15675025778433787.jpg", "http://files.example//subpackage/upload/100-32/15675030613244360.jpg", "推荐", "6小时前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "111", name[3], headUrl[3], "没有对比就没有伤害，果然网红的照片不可信！", "http://files.example//subpackage/upload/100-32/15675025793995765.jpg", "图片2", "推荐", "8小时前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "1111", name[4], headUrl[4], "雨夜，一个人独自在城市的街头行走，不禁感慨，这雨真大。", "http://files.example//subpackage/upload/100-32/15675025804668205.jpg", "图片2", "推荐", "14小时前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "11111", name[5], headUrl[5], "早安精神好；午安心情好；晚安睡得好；身体棒棒哒！", "http://files.example//subpackage/upload/100-32/15675025809025158.jpg", "图片2", "推荐", "1天前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "111111", name[6], headUrl[6], "我姓王，始终忘不了你的微笑", "http://files.example//subpackage/upload/100-32/15675025802419408.jpg", "图片2", "推荐", "1天前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "2", name[7], headUrl[7], "谁来拯救我这无聊的时光啊。", "http://files.example//subpackage/upload/100-32/15675025799458592.jpg", "http://files.example//subpackage/upload/100-32/15675030618459172.jpg", "推荐", "1天前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "22", name[8], headUrl[8], "做一个竭尽全力装高冷的真实沙雕！", "http://files.example//subpackage/upload/100-32/15675025773786960.jpg", "图片2", "推荐", "2天前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "222", name[9], headUrl[9], "喝着枸杞水，熬着最晚的夜；蹦着最嗨的迪，过着最佛系的养生", "http://files.example//subpackage/upload/100-32/15675025771307955.jpg", "图片2", "推荐", "2天前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "2222", name[10], headUrl[10], "吹吹海风，晒晒太阳，多想时光走得慢些，再慢些。", "http://files.example//subpackage/upload/100-32/15675025776179638.jpg", "http://files.example//subpackage/upload/100-32/15675030608835312.jpg", "推荐", "2天前", false));
            // From here the eighth argument is 最新, giving 8 rows in this group against 10 above.
            dynamicNewDataManager.insert(new DynamicNewData(null, "22222", name[11], headUrl[11], "不打扰，是我最后的温柔", "http://files.example//subpackage/upload/100-32/15675025796348614.jpg", "http://files.example//subpackage/upload/100-32/15675030615904229.jpg", "最新", "2分钟前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "222222", name[12], headUrl[12], "今天早上在公司的厕所，隔壁妹子问我用的什么牌子纸巾那么香，让我给她看一下，我就递了过去给她，然后就没了，我现在还在蹲着......", "http://files.example//subpackage/upload/100-32/15675025781515137.jpg", "http://files.example//subpackage/upload/100-32/15675031857194716.jpg", "最新", "5分钟前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "3", name[13], headUrl[13], "该遗忘的不要存放，该记得的不要遗忘。全世界晚安！", "http://files.example//subpackage/upload/100-32/15675025791299292.jpg", "图片2", "最新", "8分钟之前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "33", name[14], headUrl[14], "总有人说你变了，但却没人会问你经历了什么。", "http://files.example//subpackage/upload/100-32/15675025765563426.jpg", "图片2", "最新", "20分钟前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "333", name[15], headUrl[15], "如果你有喜欢的女生，那就送她一支口红吧，至少在她亲其他人的时候，你还有参与感。", "http://files.example//subpackage/upload/100-32/15675025783929588.jpg", "图片2", "最新", "26分钟前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "3333", name[16], headUrl[16], "我追了半个余生，你的酒馆却打了烊，满心欢喜的我冻死在清冷的长街上。", "http://files.example//subpackage/upload/100-32/15675025811335364.jpg", "图片2", "最新", "30分钟前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "33333", name[17], headUrl[17], "世界那么大，我想去看看；钱包那么小，谁都走不了。", "http://files.example//subpackage/upload/100-32/15675025786686933.jpg", "图片2", "最新", "32分钟前", false));
            dynamicNewDataManager.insert(new DynamicNewData(null, "333333", name[18], headUrl[18], "一个人的奋斗动力来自于哪里呢？或许是一个遥远的人，或许是一首励志的歌，而我是因为穷！", "http://files.example//subpackage/upload/100-32/15675025789085470.jpg", "http://files.example//subpackage/upload/100-32/15675035739672960.jpg", "最新", "1小时前", false));
        }
    }

    /**
     * Inserts 41 users when the user query returned no rows: 40 built from the arrays plus one
     * extra.
     */
    private void initUserInfoData() {//初始化用户信息数据
        if (userInfoData.size() == 0) {
            // name, age, address and headUrl all have more than 40 entries, so signature's length
            // of 40 is what limits this bound.
            for (int i = 0; i < 40; i++) {
                // The second argument is the index as text, e.g. i = 5 inserts "5" with name[5],
                // age "18", address[5], headUrl[5] and signature[5]; gender is always "女".
                userInfoDataManager.insert(new UserInfoData(null, String.valueOf(i), name[i], "女", String.valueOf(age[i]), address[i], headUrl[i], signature[i]));
            }
            // The second field "10000000000" is the same string passed as the third argument of
            // the seeded chat row, and its avatar URL equals the last entry of headUrl.
            userInfoDataManager.insert(new UserInfoData(null, "10000000000", "测试", "女", "26", "北京", "http://files.example//subpackage/upload/100-51/15662078342335251.jpg", "喜欢是放肆，爱是克制"));
        }
    }

    /**
     * Inserts a single system chat row only when the chat query came back empty.
     */
    private void initChatData() {//初始化消息数据
        if (chatDataList.size() == 0) {
            // The third argument is the string ImageUtil builds from the msg_kf drawable with this
            // activity as context; the remaining fields are fixed literals.
            chatDataManager.insert(new ChatData(null, "系统消息", ImageUtil.imageTranslateUri(this, R.drawable.msg_kf), "10000000000", "http://files.example//subpackage/upload/100-51/15662078342335251.jpg", "", "您好，如您早使用过程中有任何疑问，可以在意见反馈中留言给我我们哦。我们倡导文明交友，不要相信任何索要钱财的信息，请谨慎！", false));
        }
    }

    /**
     * Android keeps one SharedPreferences instance per file name in the process, so calling this
     * from the timer thread returns the same cached object each time rather than reopening the
     * file.
     */
    private SharedPreferences getLoginState() {
        return getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }
}
