import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * The greenDAO schema of the app's three tables. The build (pom.xml) runs this file with the
 * generator on the class path; it writes DaoMaster, DaoSession and the Daos into com.greendao.db
 * under the folder given as the first argument. The entity classes themselves are sources in
 * com.dranonor.db, so their property order here is the order of their all-field constructors.
 */
public class DaoSchema {
    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.dranonor.db");
        schema.setDefaultJavaPackageDao("com.greendao.db");

        Entity chat = schema.addEntity("ChatData");
        chat.addIdProperty().autoincrement();
        chat.addStringProperty("toUserName");
        chat.addStringProperty("toUserHeadPhoto");
        chat.addStringProperty("userName");
        chat.addStringProperty("userHeadPhoto");
        chat.addStringProperty("messageType");
        chat.addStringProperty("context");
        chat.addBooleanProperty("isSend").notNull();

        Entity user = schema.addEntity("UserInfoData");
        user.addIdProperty().autoincrement();
        user.addStringProperty("phone_number");
        user.addStringProperty("name");
        user.addStringProperty("sex");
        user.addStringProperty("age");
        user.addStringProperty("location");
        user.addStringProperty("head_photo");
        user.addStringProperty("signature");

        Entity dynamic = schema.addEntity("DynamicNewData");
        dynamic.addIdProperty().autoincrement();
        dynamic.addStringProperty("phone_number");
        dynamic.addStringProperty("name");
        dynamic.addStringProperty("head_photo");
        dynamic.addStringProperty("context");
        dynamic.addStringProperty("img_one");
        dynamic.addStringProperty("img_two");
        dynamic.addStringProperty("label");
        dynamic.addStringProperty("time");
        dynamic.addBooleanProperty("isLike").notNull();

        for (Entity entity : schema.getEntities()) {
            entity.setSkipGeneration(true);
        }
        new java.io.File(args[0]).mkdirs();
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
