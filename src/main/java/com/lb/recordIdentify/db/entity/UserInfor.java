package com.lb.recordIdentify.db.entity;

/**
 * The signed-in user, as the server sends it (gson maps the JSON by field name) and as it is kept
 * in the database. id is the server's user id and the row key.
 */
public class UserInfor
{
    public Long id;

    public String user_no;

    public String nickname;

    public String avatar;

    public String token;

    public int vip_level;

    public String vip_end;

    public int is_bind_phone;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getUser_no()
    {
        return user_no;
    }

    public void setUser_no(String user_no)
    {
        this.user_no = user_no;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public int getVip_level()
    {
        return vip_level;
    }

    public void setVip_level(int vip_level)
    {
        this.vip_level = vip_level;
    }

    public String getVip_end()
    {
        return vip_end;
    }

    public void setVip_end(String vip_end)
    {
        this.vip_end = vip_end;
    }

    public int getIs_bind_phone()
    {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone)
    {
        this.is_bind_phone = is_bind_phone;
    }
}
